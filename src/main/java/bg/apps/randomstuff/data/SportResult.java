/*
 * Offers three match outcomes (home win, draw or away win) under a prompt about tonight's game.
 */
package bg.apps.randomstuff.data;

public class SportResult extends RandomItem
{
    public SportResult()
    {
        mMessage = "What will be the result of the game tonight? It will be..";
        mItemValues.put("Home Win", "Home Win");
        mItemValues.put("Draw", "Draw");
        mItemValues.put("Away Win", "Away Win");
    }
}
