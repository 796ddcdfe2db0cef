package bg.apps.randomstuff.data;

/**
 * The 52 cards of a standard deck as "Rank of Suit" strings, suit by suit.
 */
public class PlayingCard extends RandomItem
{
    public PlayingCard()
    {
        mMessage = "Pick a card, any card. Yours is..";

        String[] suits = {"Spades", "Hearts", "Diamonds", "Clubs"};
        String[] ranks = {"Ace", "2", "3", "4", "5", "6", "7", "8", "9", "10", "Jack", "Queen", "King"};
        for(String suit : suits)
        {
            for(String rank : ranks)
            {
                // Example key and value: "10 of Hearts".
                mItemValues.put(rank + " of " + suit, rank + " of " + suit);
            }
        }
    }
}
