/*
 * Defines the drink category. The constructor sets the prompt text in the inherited mMessage and
 * fills the inherited mItemValues with eighteen drinks, each stored with its name as both key and
 * value.
 */
package bg.apps.randomstuff.data;

public class Alcohol extends RandomItem{	
	
	public Alcohol(){
		mMessage = "What should you drink tonight? Definitely..";		
		//add items
		mItemValues.put("Absinthe", "Absinthe");
		mItemValues.put("Cognac", "Cognac");
		mItemValues.put("Gin", "Gin");
		mItemValues.put("Liqueur", "Liqueur");
		mItemValues.put("Rum", "Rum");
		mItemValues.put("Tequila", "Tequila");
		mItemValues.put("Vodka", "Vodka");
		mItemValues.put("Whiskey", "Whiskey");
		mItemValues.put("Wine", "Wine");
		mItemValues.put("Champagne", "Champagne");
		mItemValues.put("Beer", "Beer");
		mItemValues.put("Martini", "Martini");
		mItemValues.put("Brandy", "Brandy");
		mItemValues.put("Rakia", "Rakia");
		mItemValues.put("Vermouth", "Vermouth");
		mItemValues.put("Cider", "Cider");
		mItemValues.put("Cocktails", "Cocktails");
		// Key and value are the same string here too, punctuation included.
		mItemValues.put("Shots!Shots!Shots!", "Shots!Shots!Shots!");
	}
	
}
