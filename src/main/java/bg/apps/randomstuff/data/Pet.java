/*
 * Offers 16 pets as choices under a pet prompt, each name stored as key and value. Multi-word
 * names such as "Guinea pig" are single entries, and getItems lists them in this insertion order.
 */
package bg.apps.randomstuff.data;

public class Pet extends RandomItem
{
    public Pet()
    {
        mMessage = "A dog? A cat? A lizard!? Well, your new pet could be..";
        mItemValues.put("Cat", "Cat");
        mItemValues.put("Dog", "Dog");
        mItemValues.put("Fish", "Fish");
        mItemValues.put("Turtle", "Turtle");
        mItemValues.put("Lizard", "Lizard");
        mItemValues.put("Snake", "Snake");
        mItemValues.put("Iguana", "Iguana");
        mItemValues.put("Frog", "Frog");
        mItemValues.put("Crab", "Crab");
        mItemValues.put("Parrot", "Parrot");
        mItemValues.put("Canary", "Canary");
        mItemValues.put("Tarantula", "Tarantula");
        mItemValues.put("Guinea pig", "Guinea pig");
        mItemValues.put("Rabbit", "Rabbit");
        mItemValues.put("Monkey", "Monkey");
        mItemValues.put("Horse", "Horse");
    }
}
