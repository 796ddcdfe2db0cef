/*
 * Sets up a two-item heads-or-tails category in the inherited fields.
 */
package bg.apps.randomstuff.data;

public class CoinFlip extends RandomItem{
	
	public CoinFlip(){
		mMessage = "Heads or Tails!?";
		//add items
		mItemValues.put("Heads", "Heads");
		mItemValues.put("Tails", "Tails");
	}	
	
}
