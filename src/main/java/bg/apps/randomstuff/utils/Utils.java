/*
 * Holds app-wide state in static fields: the Context, screen density, two Roboto typefaces and
 * flags that screens share about category edits. initUtils must run before anything else, since
 * the file helpers use the stored Context and dp reads DENSITY. Category settings are kept as a
 * JSON array in the private file settings.dat, which readJSONData loads, writeJSONData overwrites
 * and getJSONCategory searches by id.
 */
package bg.apps.randomstuff.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {
	
	private static Context mContext;
	
	public static float DENSITY;
	
	public static Typeface FONT_NORMAL;
	public static Typeface FONT_BOLD;
	
	private static Boolean mHasEditChanges;
	private static String mEditedCategoryName;
	private static Boolean mIsDeleted;
	
	public static void initUtils(Context ctx) {
		
		mContext = ctx;

		DENSITY = ctx.getResources().getDisplayMetrics().density;

		FONT_NORMAL = Typeface.createFromAsset(ctx.getAssets(), "fonts/Roboto-Regular.ttf");
		FONT_BOLD = Typeface.createFromAsset(ctx.getAssets(), "fonts/Roboto-Bold.ttf");
		mHasEditChanges = false;
		mIsDeleted = false;
		mEditedCategoryName = "";
		
	}

	/**
	 * Converts dp to pixels, rounded to the nearest pixel: with density 1.5, dp(5) gives 7.5 + 0.5
	 * = 8.
	 */
	public final static int dp(int indp) {
		return (int)(DENSITY * indp + 0.5f);
	}
	
	/**
	 * Returns the whole file text, or the empty array "[]" when the file is missing or reading
	 * throws, since data is only replaced after the full read finishes.
	 */
	public static String readJSONData(){
		char[] inputBuffer= new char[255];
	    String data="[]";
	    InputStreamReader isr = null;
	    try {  
	    	File file = new File(mContext.getFilesDir(), "settings.dat");
	    	if(file.exists()){
		    	FileInputStream fIn = mContext.openFileInput("settings.dat");
		        isr = new InputStreamReader(fIn);
		        // read the whole file, not only the first buffer
		        StringBuilder builder = new StringBuilder();
		        int read;
		        while ((read = isr.read(inputBuffer)) != -1) {
		        	builder.append(inputBuffer, 0, read);
		        }
		        data=builder.toString();
	    	}
	    } catch (Exception e) {
	    	e.printStackTrace();
	   	} finally {
	   		try {
	   			if (isr != null) isr.close();
	   		} catch (IOException e) {
	   			e.printStackTrace();
	   		}
	   	}
	    return data;
	}
	
	/**
	 * Replaces the file contents rather than appending and shows a short toast only when the write
	 * succeeds; failures are only printed.
	 */
	public static void writeJSONData(String data){
		Writer writer = null;
        FileOutputStream fos = null;
        try {
        	fos = mContext.openFileOutput("settings.dat", Context.MODE_PRIVATE);
               writer = new OutputStreamWriter(fos);
               writer.write(data);
               writer.flush();
               Toast.makeText(mContext, "Changes saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
               e.printStackTrace();
        } finally {
               try {
					if (writer != null) writer.close();
					if (fos != null) fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        }
	}
	/**
	 * Parses the stored array and returns the element whose id string equals indx, the last one if
	 * several match; an exception silently ends the scan, and if no match was reached the result
	 * is an empty JSONObject.
	 */
	public static JSONObject getJSONCategory(String indx){
		String data = Utils.readJSONData();
		JSONObject category = new JSONObject();
		JSONObject line = new JSONObject();
        JSONArray array = new JSONArray();
        if (data != null) {
            try {
                array = new JSONArray(data);
                for (int i=0; i<array.length(); i++) {
                    line = (JSONObject) array.get(i);
                    if(line.getString("id").equals(indx)){
                    	category = line;
                    }
                }
            } catch (Exception e) {
            }
        }
 
		return category;
		
	}
	
	public static void setHasEditChanges(Boolean he){
		mHasEditChanges = he;
	}
	public static Boolean getHasEditChanges(){
		return mHasEditChanges;
	}
	public static void setEditedCategoryName(String name){
		mEditedCategoryName = name;
	}
	public static String getEditedCategoryName(){
		return mEditedCategoryName;
	}
	
	public static void setIsDeleted(Boolean he){
		mIsDeleted = he;
	}
	public static Boolean getIsDeleted(){
		return mIsDeleted;
	}
}
