/*
 * Gathers the empty string and single-character punctuation and whitespace strings, so callers can
 * build or split text without repeating literals; the private constructor keeps it a static
 * holder.
 */
package common.standard.constant;

public class CommonStrings {

    public final static String EMPTY                = "";

    public final static String COMMA                = ",";

    public final static String UNDER_SCORE          = "_";

    /**
     * DASH, HYPHEN and MINUS hold the same character, so they are interchangeable in comparisons
     * and joins.
     */
    public final static String DASH                 = "-";

    public final static String HYPHEN               = "-";

    public final static String MINUS                = "-";

    public final static String PLUS                 = "+";

    public final static String COLON                = ":";

    public final static String SEMI_COLON           = ";";

    public final static String SLASH                = "/";

    /**
     * The doubled backslash is a Java escape; the value is one backslash character.
     */
    public final static String BACK_SLASH           = "\\";

    /**
     * FileExtensionMultipartFileValidator passes this to lastIndexOf to find where a file name's
     * extension starts.
     */
    public final static String DOT                  = ".";

    public final static String QUESTION_MARK        = "?";

    public final static String EXCLAMATION_POINT    = "!";

    public final static String QUOTATION            = "\"";

    public final static String SHARP                = "#";

    public final static String TILDE                = "~";

    /**
     * ASTERISK and STAR hold the same character.
     */
    public final static String ASTERISK             = "*";

    public final static String STAR                 = "*";

    public final static String AT_SIGN              = "@";

    public final static String SPACE                = " ";

    public final static String TAB                  = "\t";

    private CommonStrings(){}
}
