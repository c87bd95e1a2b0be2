/*
 * Stores string values by key in one RMS record store named "counter", each record holding the
 * text "#key#value". Get scans every record for the tag, while Set rewrites matching records or
 * falls back to Add, which appends a new record. Each call opens and closes the store itself; rs
 * is shared so close can release whatever the failing call opened.
 */
package fenvedor;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class rms_counter
{

    static String rsName = "counter";
    private static RecordStore rs;

    /*
     * Static helper, not instantiable
     */
    private rms_counter()
    {
    }

    /*
     * Get a record from rms with the specified string as parameter
     */
    public static String Get(String param)
    {
        String tmpParam = null;
        String tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";
        try
        {
            //initialising recordStore
            rs = RecordStore.openRecordStore(rsName, true);
            // Record ids are read from 1 up to getNumRecords; every record is checked and the last
            // match wins, so a record "#score#42" gives Get("score") = "42".
            for (int i = 1; i <= rs.getNumRecords(); i++)
            {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);
                if (tmpVal.indexOf(tmpParam) > -1)
                {
                    valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam) + tmpParam.length());
                }

            }
            rs.closeRecordStore();
            // Returns "" when no record matches and null if the store fails.
            return valueRecord;
        } catch (RecordStoreException ex)
        {
            close();
            return null;
        }
    }

    /*
     * Write a parameter value in rms
     */
    public static String Set(String param, String val)
    {
        String tmpParam = null;
        String tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";
        try
        {
            //initialising recordStore
            rs = RecordStore.openRecordStore(rsName, true);
            for (int i = 1; i <= rs.getNumRecords(); i++)
            {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);
                if (tmpVal.indexOf(tmpParam) > -1)
                {
                    valueRecord = "#" + param + "#" + val;
                    rs.setRecord(i, valueRecord.getBytes(), 0, valueRecord.getBytes().length);
                }

            }
            rs.closeRecordStore();
            // valueRecord stays the same "" literal unless a match assigned a new, longer string,
            // so this identity test means no record matched.
            if (valueRecord == "")
            {
                Add(param, val);
            }
            // Returns "" on success or the exception message on failure.
            return "";
        } catch (RecordStoreException ex)
        {
            close();
            return ex.getMessage();
        }
    }

    /*
     * Close the record store that a failed read or write left open
     */
    private static void close()
    {
        try
        {
            rs.closeRecordStore();
        } catch (Exception ex)
        {
        }
    }

    /*
     * Add a new parameter value
     */
    public static String Add(String param, String val)
    {
        try
        {
            //initialising recordStore
            rs = RecordStore.openRecordStore(rsName, true);

            val = "#" + param + "#" + val;
            rs.addRecord(val.getBytes(), 0, val.getBytes().length);
            rs.closeRecordStore();
            return "";
        } catch (RecordStoreException ex)
        {
            close();
            return ex.getMessage();
        }
    }
}
