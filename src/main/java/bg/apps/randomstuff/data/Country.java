/*
 * Supplies place names as the choices for a random pick, along with a vacation prompt. The
 * constructor fills the LinkedHashMap inherited from RandomItem with one entry per put, using the
 * same string as key and value, and sets the message field. RandomItem.getRandom copies the map's
 * values into an array and returns the one at a generated index, so each distinct key here is
 * exactly one array slot. getItems returns the same map, which iterates in the order of these
 * calls. That is why the placement of a line matters for listing, even though it does not change
 * which names can be picked.
 */
package bg.apps.randomstuff.data;

public class Country extends RandomItem
{
    public Country()
    {
        // This is the inherited field that getMessage reads back. It changes only the prompt text,
        // never the set of choices. It has to be set here because RandomItem gives it no initial
        // value, so getMessage would otherwise return null.
        mMessage = "On your next vacation head to..";
        // This is the first put, so Afghanistan is index 0 of the array that getRandom builds. Key
        // and value match in every put here. Lookups into getItems use String equality, so a
        // caller must pass the exact spelling and case, for example "Russian Federation" and not
        // "Russia".
        mItemValues.put("Afghanistan", "Afghanistan");
        mItemValues.put("Aland Islands", "Aland Islands");
        mItemValues.put("Albania", "Albania");
        mItemValues.put("Algeria", "Algeria");
        mItemValues.put("American Samoa", "American Samoa");
        mItemValues.put("Angola", "Angola");
        mItemValues.put("Anguilla", "Anguilla");
        mItemValues.put("Antigua and Barbuda", "Antigua and Barbuda");
        mItemValues.put("Argentina", "Argentina");
        mItemValues.put("Armenia", "Armenia");
        mItemValues.put("Aruba", "Aruba");
        mItemValues.put("Australia", "Australia");
        mItemValues.put("Austria", "Austria");
        mItemValues.put("Azerbaijan", "Azerbaijan");
        mItemValues.put("Bahamas", "Bahamas");
        mItemValues.put("Bahrain", "Bahrain");
        mItemValues.put("Bangladesh", "Bangladesh");
        mItemValues.put("Barbados", "Barbados");
        mItemValues.put("Belarus", "Belarus");
        mItemValues.put("Belgium", "Belgium");
        mItemValues.put("Belize", "Belize");
        mItemValues.put("Benin", "Benin");
        mItemValues.put("Bermuda", "Bermuda");
        mItemValues.put("Bhutan", "Bhutan");
        mItemValues.put("Bolivia", "Bolivia");
        mItemValues.put("Bosnia and Herzegovina", "Bosnia and Herzegovina");
        mItemValues.put("Botswana", "Botswana");
        mItemValues.put("Bouvet Island", "Bouvet Island");
        mItemValues.put("Brazil", "Brazil");
        // Removing a put shifts every later entry down one array index. getRandom rebuilds the
        // array on each call and keeps no index between calls, so the shift has no effect inside
        // this class.
        mItemValues.put("British Indian Ocean Territory", "British Indian Ocean Territory");
        mItemValues.put("Brunei Darussalam", "Brunei Darussalam");
        mItemValues.put("Bulgaria", "Bulgaria");
        mItemValues.put("Burkina Faso", "Burkina Faso");
        mItemValues.put("Burundi", "Burundi");
        mItemValues.put("Cambodia", "Cambodia");
        mItemValues.put("Cameroon", "Cameroon");
        mItemValues.put("Canada", "Canada");
        mItemValues.put("Cape Verde", "Cape Verde");
        mItemValues.put("Cayman Islands", "Cayman Islands");
        mItemValues.put("Central African Republic", "Central African Republic");
        mItemValues.put("Chad", "Chad");
        mItemValues.put("Chile", "Chile");
        mItemValues.put("China", "China");
        mItemValues.put("Christmas Island", "Christmas Island");
        // The brackets are plain characters in the literal and come back unchanged from getRandom;
        // nothing in this class parses or strips them.
        mItemValues.put("Cocos (Keeling) Islands", "Cocos (Keeling) Islands");
        mItemValues.put("Colombia", "Colombia");
        mItemValues.put("Comoros", "Comoros");
        mItemValues.put("Congo", "Congo");
        // The comma sits inside one string literal, so this is a single entry and a single choice,
        // separate from the plain Congo key above it.
        mItemValues.put("Congo, The Democratic Republic of the", "Congo, The Democratic Republic of the");
        mItemValues.put("Cook Islands", "Cook Islands");
        mItemValues.put("Costa Rica", "Costa Rica");
        // The apostrophe needs no escaping inside a double-quoted Java string, and the capital D
        // is kept exactly as written in both key and value.
        mItemValues.put("Cote D'Ivoire", "Cote D'Ivoire");
        mItemValues.put("Croatia", "Croatia");
        mItemValues.put("Cuba", "Cuba");
        mItemValues.put("Cyprus", "Cyprus");
        mItemValues.put("Czech Republic", "Czech Republic");
        mItemValues.put("Denmark", "Denmark");
        mItemValues.put("Djibouti", "Djibouti");
        mItemValues.put("Dominica", "Dominica");
        mItemValues.put("Dominican Republic", "Dominican Republic");
        mItemValues.put("Ecuador", "Ecuador");
        mItemValues.put("Egypt", "Egypt");
        mItemValues.put("El Salvador", "El Salvador");
        mItemValues.put("Equatorial Guinea", "Equatorial Guinea");
        mItemValues.put("Eritrea", "Eritrea");
        mItemValues.put("Estonia", "Estonia");
        mItemValues.put("Ethiopia", "Ethiopia");
        mItemValues.put("Falkland Islands (Malvinas)", "Falkland Islands (Malvinas)");
        mItemValues.put("Faroe Islands", "Faroe Islands");
        mItemValues.put("Fiji", "Fiji");
        mItemValues.put("Finland", "Finland");
        mItemValues.put("France", "France");
        mItemValues.put("French Guiana", "French Guiana");
        mItemValues.put("French Polynesia", "French Polynesia");
        mItemValues.put("French Southern Territories", "French Southern Territories");
        mItemValues.put("Gabon", "Gabon");
        mItemValues.put("Gambia", "Gambia");
        mItemValues.put("Georgia", "Georgia");
        mItemValues.put("Germany", "Germany");
        mItemValues.put("Ghana", "Ghana");
        mItemValues.put("Gibraltar", "Gibraltar");
        mItemValues.put("Greece", "Greece");
        mItemValues.put("Greenland", "Greenland");
        mItemValues.put("Grenada", "Grenada");
        mItemValues.put("Guadeloupe", "Guadeloupe");
        mItemValues.put("Guam", "Guam");
        mItemValues.put("Guatemala", "Guatemala");
        mItemValues.put("Guernsey", "Guernsey");
        mItemValues.put("Guinea", "Guinea");
        mItemValues.put("Guyana", "Guyana");
        mItemValues.put("Haiti", "Haiti");
        // A long name costs nothing extra: each put adds exactly one slot to the pick, whatever
        // the length of its string.
        mItemValues.put("Heard Island and McDonald Islands", "Heard Island and McDonald Islands");
        mItemValues.put("Holy See (Vatican City State)", "Holy See (Vatican City State)");
        mItemValues.put("Honduras", "Honduras");
        mItemValues.put("Hong Kong", "Hong Kong");
        mItemValues.put("Hungary", "Hungary");
        mItemValues.put("Iceland", "Iceland");
        mItemValues.put("India", "India");
        mItemValues.put("Indonesia", "Indonesia");
        mItemValues.put("Iran", "Iran");
        mItemValues.put("Iraq", "Iraq");
        mItemValues.put("Ireland", "Ireland");
        mItemValues.put("Isle of Man", "Isle of Man");
        mItemValues.put("Israel", "Israel");
        mItemValues.put("Italy", "Italy");
        mItemValues.put("Jamaica", "Jamaica");
        mItemValues.put("Japan", "Japan");
        mItemValues.put("Jersey", "Jersey");
        mItemValues.put("Jordan", "Jordan");
        mItemValues.put("Kazakhstan", "Kazakhstan");
        mItemValues.put("Kenya", "Kenya");
        mItemValues.put("Kiribati", "Kiribati");
        // Both Koreas are inserted inside the K block even though their names begin with S and N.
        // Because the map keeps insertion order, getItems lists them here, between Kiribati and
        // Kuwait, not at their alphabetical positions.
        mItemValues.put("South Korea", "South Korea");
        mItemValues.put("North Korea", "North Korea");
        mItemValues.put("Kuwait", "Kuwait");
        mItemValues.put("Kyrgyzstan", "Kyrgyzstan");
        mItemValues.put("Laos", "Laos");
        mItemValues.put("Latvia", "Latvia");
        mItemValues.put("Lebanon", "Lebanon");
        mItemValues.put("Lesotho", "Lesotho");
        mItemValues.put("Liberia", "Liberia");
        mItemValues.put("Libya", "Libya");
        mItemValues.put("Liechtenstein", "Liechtenstein");
        mItemValues.put("Lithuania", "Lithuania");
        mItemValues.put("Luxembourg", "Luxembourg");
        mItemValues.put("Macao", "Macao");
        mItemValues.put("Macedonia", "Macedonia");
        mItemValues.put("Madagascar", "Madagascar");
        mItemValues.put("Malawi", "Malawi");
        mItemValues.put("Malaysia", "Malaysia");
        mItemValues.put("Maldives", "Maldives");
        mItemValues.put("Mali", "Mali");
        mItemValues.put("Malta", "Malta");
        mItemValues.put("Marshall Islands", "Marshall Islands");
        mItemValues.put("Martinique", "Martinique");
        mItemValues.put("Mauritania", "Mauritania");
        mItemValues.put("Mauritius", "Mauritius");
        mItemValues.put("Mayotte", "Mayotte");
        mItemValues.put("Mexico", "Mexico");
        mItemValues.put("Micronesia", "Micronesia");
        mItemValues.put("Moldova", "Moldova");
        mItemValues.put("Monaco", "Monaco");
        mItemValues.put("Mongolia", "Mongolia");
        mItemValues.put("Montenegro", "Montenegro");
        mItemValues.put("Montserrat", "Montserrat");
        mItemValues.put("Morocco", "Morocco");
        mItemValues.put("Mozambique", "Mozambique");
        mItemValues.put("Myanmar", "Myanmar");
        mItemValues.put("Namibia", "Namibia");
        mItemValues.put("Nauru", "Nauru");
        mItemValues.put("Nepal", "Nepal");
        mItemValues.put("Netherlands", "Netherlands");
        // Netherlands and Netherlands Antilles are different keys, because map keys compare whole
        // strings and not prefixes. Both therefore stay as separate choices.
        mItemValues.put("Netherlands Antilles", "Netherlands Antilles");
        mItemValues.put("New Caledonia", "New Caledonia");
        mItemValues.put("New Zealand", "New Zealand");
        mItemValues.put("Nicaragua", "Nicaragua");
        mItemValues.put("Niger", "Niger");
        mItemValues.put("Nigeria", "Nigeria");
        mItemValues.put("Niue", "Niue");
        mItemValues.put("Norfolk Island", "Norfolk Island");
        mItemValues.put("Northern Mariana Islands", "Northern Mariana Islands");
        mItemValues.put("Norway", "Norway");
        mItemValues.put("Oman", "Oman");
        mItemValues.put("Pakistan", "Pakistan");
        mItemValues.put("Palau", "Palau");
        // The qualifier after the comma is part of the key, so any lookup in getItems must match
        // the whole string, comma and qualifier included.
        mItemValues.put("Palestinian Territory, Occupied", "Palestinian Territory, Occupied");
        mItemValues.put("Panama", "Panama");
        mItemValues.put("Papua New Guinea", "Papua New Guinea");
        mItemValues.put("Paraguay", "Paraguay");
        mItemValues.put("Peru", "Peru");
        mItemValues.put("Philippines", "Philippines");
        mItemValues.put("Pitcairn", "Pitcairn");
        mItemValues.put("Poland", "Poland");
        mItemValues.put("Portugal", "Portugal");
        mItemValues.put("Puerto Rico", "Puerto Rico");
        mItemValues.put("Qatar", "Qatar");
        mItemValues.put("Reunion", "Reunion");
        mItemValues.put("Romania", "Romania");
        mItemValues.put("Russian Federation", "Russian Federation");
        mItemValues.put("Rwanda", "Rwanda");
        mItemValues.put("Saint Barthelemy", "Saint Barthelemy");
        mItemValues.put("Saint Helena", "Saint Helena");
        mItemValues.put("Saint Kitts and Nevis", "Saint Kitts and Nevis");
        mItemValues.put("Saint Lucia", "Saint Lucia");
        mItemValues.put("Saint Martin", "Saint Martin");
        mItemValues.put("Saint Pierre and Miquelon", "Saint Pierre and Miquelon");
        mItemValues.put("Saint Vincent and the Grenadines", "Saint Vincent and the Grenadines");
        mItemValues.put("Samoa", "Samoa");
        mItemValues.put("San Marino", "San Marino");
        mItemValues.put("Sao Tome and Principe", "Sao Tome and Principe");
        mItemValues.put("Saudi Arabia", "Saudi Arabia");
        mItemValues.put("Senegal", "Senegal");
        mItemValues.put("Serbia", "Serbia");
        mItemValues.put("Seychelles", "Seychelles");
        mItemValues.put("Sierra Leone", "Sierra Leone");
        mItemValues.put("Singapore", "Singapore");
        mItemValues.put("Slovakia", "Slovakia");
        mItemValues.put("Slovenia", "Slovenia");
        mItemValues.put("Solomon Islands", "Solomon Islands");
        mItemValues.put("Somalia", "Somalia");
        mItemValues.put("South Africa", "South Africa");
        // The longest name in the list is still a single entry. Its length has no effect on how
        // often it is picked, which depends only on the number of array slots.
        mItemValues.put("South Georgia and the South Sandwich Islands", "South Georgia and the South Sandwich Islands");
        mItemValues.put("Spain", "Spain");
        mItemValues.put("Sri Lanka", "Sri Lanka");
        mItemValues.put("Sudan", "Sudan");
        mItemValues.put("Suriname", "Suriname");
        mItemValues.put("Svalbard and Jan Mayen", "Svalbard and Jan Mayen");
        mItemValues.put("Swaziland", "Swaziland");
        mItemValues.put("Sweden", "Sweden");
        mItemValues.put("Switzerland", "Switzerland");
        mItemValues.put("Syria", "Syria");
        // This name is returned exactly as written, comma and qualifier included, like the other
        // comma-bearing names in this list.
        mItemValues.put("Taiwan, Province Of China", "Taiwan, Province Of China");
        mItemValues.put("Tajikistan", "Tajikistan");
        mItemValues.put("Tanzania", "Tanzania");
        mItemValues.put("Thailand", "Thailand");
        mItemValues.put("Timor-Leste", "Timor-Leste");
        mItemValues.put("Togo", "Togo");
        mItemValues.put("Tokelau", "Tokelau");
        mItemValues.put("Tonga", "Tonga");
        mItemValues.put("Trinidad and Tobago", "Trinidad and Tobago");
        mItemValues.put("Tunisia", "Tunisia");
        mItemValues.put("Turkey", "Turkey");
        mItemValues.put("Turkmenistan", "Turkmenistan");
        mItemValues.put("Turks and Caicos Islands", "Turks and Caicos Islands");
        mItemValues.put("Tuvalu", "Tuvalu");
        mItemValues.put("Uganda", "Uganda");
        mItemValues.put("Ukraine", "Ukraine");
        mItemValues.put("United Arab Emirates", "United Arab Emirates");
        mItemValues.put("United Kingdom", "United Kingdom");
        mItemValues.put("United States", "United States");
        mItemValues.put("United States Minor Outlying Islands", "United States Minor Outlying Islands");
        mItemValues.put("Uruguay", "Uruguay");
        mItemValues.put("Uzbekistan", "Uzbekistan");
        mItemValues.put("Vanuatu", "Vanuatu");
        mItemValues.put("Venezuela", "Venezuela");
        // The name is kept as one word. Because key and value are the same literal, getRandom
        // returns this exact spelling.
        mItemValues.put("VietNam", "VietNam");
        // This line and the next share everything before the comma but differ after it. They are
        // two separate keys and two choices, not one entry overwriting the other.
        mItemValues.put("Virgin Islands, British", "Virgin Islands, British");
        mItemValues.put("Virgin Islands, U.S.", "Virgin Islands, U.S.");
        mItemValues.put("Wallis And Futuna", "Wallis And Futuna");
        mItemValues.put("Western Sahara", "Western Sahara");
        mItemValues.put("Yemen", "Yemen");
        mItemValues.put("Zambia", "Zambia");
        mItemValues.put("Zimbabwe", "Zimbabwe");
        // This put comes after Zimbabwe, so it is the last of the 244 entries: index 243 in the
        // array getRandom builds, and the final item when getItems is iterated. Nothing sorts the
        // map, so any name added below this line will appear after it rather than in alphabetical
        // position.
        mItemValues.put("Kosovo", "Kosovo");
    }
}
