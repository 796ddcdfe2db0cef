/*
 * Builds a category from a JSON object. Its "message" string becomes the prompt, and each string
 * in its "items" array becomes one choice; repeated items collapse into a single entry.
 */
package bg.apps.randomstuff.data;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDefined extends RandomItem
{
    public UserDefined(JSONObject category)
    {
        try
        {
            mMessage = category.getString("message");
            JSONArray objects = category.getJSONArray("items");
            for(int i = 0; i < objects.length(); i++)
            {
                mItemValues.put(objects.getString(i), objects.getString(i));
            }
        }
        catch(Exception e)
        {
            // Malformed category: keep whatever was read so far
        }
    }
}
