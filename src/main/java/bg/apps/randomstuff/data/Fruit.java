/*
 * Offers 24 fruit names as choices for getRandom, each stored as both key and value, with a prompt
 * about daily vitamins that getMessage returns.
 */
package bg.apps.randomstuff.data;

public class Fruit extends RandomItem
{
    public Fruit()
    {
        mMessage = "Get your daily vitamins by eating..";
        mItemValues.put("Apple", "Apple");
        mItemValues.put("Apricot", "Apricot");
        mItemValues.put("Avocado", "Avocado");
        mItemValues.put("Banana", "Banana");
        mItemValues.put("Blackberry", "Blackberry");
        // The list is only roughly alphabetical: Currant comes before Cherry, and Watermelon comes
        // after Melon. getItems iterates in exactly this insertion order.
        mItemValues.put("Currant", "Currant");
        mItemValues.put("Cherry", "Cherry");
        mItemValues.put("Grape", "Grape");
        mItemValues.put("Grapefruit", "Grapefruit");
        mItemValues.put("Jackfruit", "Jackfruit");
        mItemValues.put("Kiwi", "Kiwi");
        mItemValues.put("Lemon", "Lemon");
        mItemValues.put("Lime", "Lime");
        mItemValues.put("Mango", "Mango");
        mItemValues.put("Melon", "Melon");
        mItemValues.put("Watermelon", "Watermelon");
        mItemValues.put("Orange", "Orange");
        mItemValues.put("Peach", "Peach");
        mItemValues.put("Pear", "Pear");
        mItemValues.put("Pineapple", "Pineapple");
        mItemValues.put("Raspberry", "Raspberry");
        mItemValues.put("Plum", "Plum");
        mItemValues.put("Pomegranate", "Pomegranate");
        mItemValues.put("Tangerine", "Tangerine");
    }
}
