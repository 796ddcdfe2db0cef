/*
 * Builds the color category: the constructor sets the prompt in the inherited mMessage and adds
 * ten colors to mItemValues.
 */
package bg.apps.randomstuff.data;

public class Color extends RandomItem{	
	public Color(){
		mMessage = "What color to wear or how to paint your house? Try with..";	
		
		//add items
		mItemValues.put("Red", "Red");  
		// Each color name serves as both its key and its value.
		mItemValues.put("Orange", "Orange");
		mItemValues.put("Yellow", "Yellow");
		mItemValues.put("Green", "Green");
		mItemValues.put("Blue", "Blue");
		mItemValues.put("Violet", "Violet");
		mItemValues.put("Brown", "Brown");
		mItemValues.put("Black", "Black");
		mItemValues.put("Grey", "Grey");
		mItemValues.put("White", "White");			
	}	
}
