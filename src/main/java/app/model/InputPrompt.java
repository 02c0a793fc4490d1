/*
 * Models a prompt that asks the user for input, parsed from a key-value table and written back out
 * as one for JSON. The outer class keeps format, field name, suggestions and a skippable flag. An
 * inner InputCard keeps the input field's settings, and key names come from constants on the
 * nested classes. Values are cast directly to their expected types, so a value of the wrong type
 * throws ClassCastException.
 */
package app.model;

import app.json.JsonParser;

import java.util.ArrayList;
import java.util.Hashtable;

public class InputPrompt
{
    private InputCard inputCard;
    private ArrayList suggestions;
    private String format;
    private String fieldName;
    private boolean skippable;

    /**
     * Absent keys leave fields null or false. Hashtable holds no null values, so a present
     * skippable key always has a value to unbox, and that value must be a Boolean.
     */
    public InputPrompt(Hashtable hashtable)
    {
        if (hashtable.containsKey(InputCard.FIELD_NAME))
            this.inputCard = new InputCard((Hashtable) hashtable.get(InputCard.FIELD_NAME));
        this.suggestions = (ArrayList) hashtable.get(Suggestions.FIELD_NAME);
        this.format = (String) hashtable.get(Format.FIELD_NAME);
        this.fieldName = (String) hashtable.get(FieldName.FIELD_NAME);
        if (hashtable.containsKey(Skippable.FIELD_NAME))
            this.skippable = (Boolean) hashtable.get(Skippable.FIELD_NAME);
    }


    /**
     * Skippable is always written, so a prompt read without that key comes back out with skippable
     * false; the other entries are written only when non-null.
     */
    public Hashtable toHashtable()
    {
        Hashtable hashtable = new Hashtable();
        if (format != null)
            hashtable.put(Format.FIELD_NAME, this.format);
        hashtable.put(Skippable.FIELD_NAME, this.skippable);
        if (fieldName != null)
            hashtable.put(FieldName.FIELD_NAME, this.fieldName);
        if (inputCard != null)
            hashtable.put(InputCard.FIELD_NAME, this.inputCard.toHashtable());
        if (suggestions != null)
            hashtable.put(Suggestions.FIELD_NAME, this.suggestions);
        return hashtable;
    }

    public String getFieldName()
    {
        return fieldName;
    }

    public InputCard getInputCard()
    {
        return inputCard;
    }

    public ArrayList getSuggestions()
    {
        return suggestions;
    }

    public boolean isSkippable()
    {
        return skippable;
    }


    @Override
    public String toString()
    {
        return JsonParser.toJson(toHashtable());
    }

    /**
     * Declared as an inner, non-static class, so each card is created through an InputPrompt
     * instance.
     */
    public class InputCard
    {
        private String visibility;
        private int maxLength;
        private ArrayList options;
        private String placeholder;
        private String type;

        public static final String FIELD_NAME = "input_card";
        private static final String MAX_LENGTH = "maxlength";
        private static final String OPTIONS = "options";
        private static final String PLACEHOLDER = "placeholder";
        private static final String TYPE = "type";
        private static final String VISIBILITY = "visibility";

        /**
         * A present maxlength must be an Integer; without it the length stays 0.
         */
        public InputCard(Hashtable hashtable)
        {
            visibility = (String) hashtable.get(VISIBILITY);
            if (hashtable.containsKey(MAX_LENGTH))
                maxLength = (Integer) hashtable.get(MAX_LENGTH);
            options = (ArrayList) hashtable.get(OPTIONS);
            placeholder = (String) hashtable.get(PLACEHOLDER);
            type = (String) hashtable.get(TYPE);
        }

        public Hashtable toHashtable()
        {
            Hashtable hashtable = new Hashtable();
            if (visibility != null)
                hashtable.put(VISIBILITY, this.visibility);
            // Always written, as 0 when the input had no maxlength.
            hashtable.put(MAX_LENGTH, this.maxLength);
            if (options != null)
                hashtable.put(OPTIONS, this.options);
            if (placeholder != null)
                hashtable.put(PLACEHOLDER, this.placeholder);
            if (type != null)
                hashtable.put(TYPE, this.type);
            return hashtable;
        }

        public int getMaxLength()
        {
            return maxLength;
        }

        public String getType()
        {
            return type;
        }

        @Override
        public String toString()
        {
            return JsonParser.toJson(toHashtable());
        }
    }

    /**
     * Each of these holder classes only carries one key name for the outer class's parsing and
     * output.
     */
    private static class Format
    {
        public static final String FIELD_NAME = "format";
    }

    private static class Skippable
    {
        public static final String FIELD_NAME = "skippable";
    }

    private static class FieldName
    {
        public static final String FIELD_NAME = "field_name";
    }

    private static class Suggestions
    {
        public static final String FIELD_NAME = "suggestions";
    }
}
