/*
 * Builds request strings for a spreadsheet list feed and holds key strings for callers. The two
 * URL builders produce a feed path for one sheet of a spreadsheet, asking for public values as
 * JSON. getDataFromGoogleSheets fetches a URL through HttpHelper and cuts the body down to the
 * text between its second '{' and its last '}'. getEventCodeQuery writes a query that selects
 * columns A to D from rows whose column C equals an event code, then percent-encodes it. The
 * entry.* and gsx$* strings are only exposed as constants.
 */
package com.mellavo.mellavo_events.util;

import android.net.Uri;
import android.text.TextUtils;

import com.mellavo.eesylib.util.HttpHelper;

import java.io.IOException;

public class SheetsUtil {
    private static final String SHEETS_URL = "https://spreadsheets.google.com/";
    private static final String SHEETS_URL_PREFIX = SHEETS_URL + "feeds/list/";
    private static final String SHEETS_LIST = "feeds/list/";
    /**
     * alt=json requests a JSON body, which trimGoogleSheetResponse then cuts by brace positions.
     */
    private static final String SHEETS_OUTPUT = "public/values?alt=json";



    public static final String SHEETS_ATTENDEE = "Attendee";

    public static final String KEY_UPDATED = "updated";

    /**
     * Groups of entry.* field names follow, one group per KEY_* prefix. The strings must stay
     * exactly as written for the callers that use them.
     */
    public static final String KEY_QA_QUESTION = "entry.1378746368";
    public static final String KEY_QA_ASKED_BY = "entry.1487780795";
    public static final String KEY_QA_EMAIL = "entry.760228861";
    public static final String KEY_QA_TOPIC = "entry.1387871073";

    public static final String KEY_RATE_SPKR_RATING = "entry.1846387892";
    public static final String KEY_RATE_SPKR_COMMENT = "entry.109590058";
    public static final String KEY_RATE_SPKR_NAME = "entry.1452367274";
    public static final String KEY_RATE_SPKR_ROLE = "entry.1125095116";
    public static final String KEY_RATE_SPKR_RATED_BY = "entry.600560518";
    public static final String KEY_RATE_SPKR_CONTACT = "entry.1227988492";
    public static final String KEY_RATE_SPKR_EMAIL = "entry.1590564121";

    public static final String KEY_RATE_SESS_RATING = "entry.1783465649";
    public static final String KEY_RATE_SESS_COMMENT = "entry.1282223415";
    public static final String KEY_RATE_SESS_TOPIC = "entry.299033276";
    public static final String KEY_RATE_SESS_RATED_BY = "entry.785119285";
    public static final String KEY_RATE_SESS_CONTACT = "entry.2079023021";
    public static final String KEY_RATE_SESS_EMAIL = "entry.1353856932";

    public static final String KEY_MY_SCHEDULE_NAME = "entry.1126521831";
    public static final String KEY_MY_SCHEDULE_TOPIC = "entry.148440129";
    public static final String KEY_MY_SCHEDULE_STATUS = "entry.1446247414";
    public static final String KEY_MY_SCHEDULE_CONTACT = "entry.221970273";
    public static final String KEY_MY_SCHEDULE_EMAIL = "entry.1711679953";

    public static final String KEY_MATERIAL_TITLE = "entry.206690986";
    public static final String KEY_MATERIAL_COMPANY = "entry.1687204019";
    public static final String KEY_MATERIAL_ATTENDEE = "entry.1075188897";
    public static final String KEY_MATERIAL_CONTACT = "entry.1970876473";
    public static final String KEY_MATERIAL_EMAIL = "entry.1155320870";

    /**
     * Keys with the gsx$ prefix, the form that list-feed rows use for column values.
     */
    public static final String SESSION_ID = "gsx$id";
    public static final String SESSION_TOPIC = "gsx$session";
    public static final String SESSION_TYPE = "gsx$sessiontype";

    public static final String SESSION_START = "gsx$start";
    public static final String SESSION_END = "gsx$end";

    public static final String SESSION_FORM_URL = "gsx$formurl";

    public static final String KEY_SESSION_NAME = "entry.2049471890";
    public static final String KEY_SESSION_COMPANY = "entry.867512325";
    public static final String KEY_SESSION_POSITION = "entry.587421463";
    public static final String KEY_SESSION_EMAIL = "entry.1005469247";
    public static final String KEY_SESSION_CONTACTNO = "entry.684609204";
    public static final String KEY_SESSION_POINTS = "entry.1845203866";
    public static final String KEY_SESSION_SCANNER = "entry.1558309959";

    /**
     * Concatenates SHEETS_URL_PREFIX, the spreadsheet id, the sheet number and SHEETS_OUTPUT. For
     * id "abc" and sheetId 2, the result ends in feeds/list/abc/2/public/values?alt=json. The id
     * is inserted without encoding, so it must already be URL-safe.
     */
    public static String getSpreadSheetListURL(String spreadsheetId, int sheetId) {
        return SHEETS_URL_PREFIX + spreadsheetId  + "/" + sheetId + "/" + SHEETS_OUTPUT;
    }

    /**
     * Builds exactly the same string as getSpreadSheetListURL for the same arguments.
     */
    public static String getSpreadSheetListURLForProfile(String spreadsheetId, int sheetId) {
        return SHEETS_URL_PREFIX + spreadsheetId  + "/" + sheetId + "/" + SHEETS_OUTPUT;
    }

    /**
     * Fetches the body with HttpHelper.getData and returns it trimmed. An IOException from the
     * fetch passes through unchanged. A body with fewer than two '{', or with no '}', makes the
     * trim throw StringIndexOutOfBoundsException.
     */
    public static String getDataFromGoogleSheets(String url) throws StringIndexOutOfBoundsException,IOException{
        return trimGoogleSheetResponse(HttpHelper.getData(url));
    }

    // keeps the text from the second '{' up to (not including) the last '}'
    private static String trimGoogleSheetResponse(String outputSrc) throws StringIndexOutOfBoundsException
    {
        // A null or empty body is returned as is, before any index search.
        if(TextUtils.isEmpty(outputSrc)) {
            return outputSrc;
        }

        int head = outputSrc.indexOf("{");
        // Searching from head + 1 skips the outer brace. For example, in {a{b}} head is 0, subhead
        // is 2 and tail is 5, so substring(2, 5) returns {b}. If the text has no '{' at all, head
        // is -1, the search starts at 0 and also yields -1.
        int subhead = outputSrc.indexOf("{", head + 1);
        int tail = outputSrc.lastIndexOf("}");

        // The end index is exclusive, so the last '}' is dropped while any earlier closing braces
        // are kept.
        return outputSrc.substring(subhead, tail);
    }

    /**
     * Maps query fields to sheet column letters; getEventCodeQuery uses all four.
     */
    public enum ColEvent {
        ID("A"),
        NAME("B"),
        CODE("C"),
        URL("D");

        private String column;

        ColEvent(String column) {
            this.column = column;
        }
        public String col() {
            return column;
        }
    }

    /**
     * Builds SELECT A, B, C, D WHERE C="X1" for the event code X1. Uri.encode then percent-encodes
     * the spaces, commas, '=' and quotes, so the result can be placed in a URL.
     */
    public static String getEventCodeQuery(String eventCode) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        sb.append(ColEvent.ID.col() + ", ");
        sb.append(ColEvent.NAME.col() + ", ");
        sb.append(ColEvent.CODE.col() + ", ");
        sb.append(ColEvent.URL.col());

        sb.append(" WHERE ");
        sb.append(ColEvent.CODE.col());
        sb.append("=");
        sb.append("\"" + eventCode + "\"");
        return Uri.encode(sb.toString());
    }
}
