/*
 * Holds a fixed pair of date and time FormatStyle values from ThreeTenBP and gives them a readable
 * label.
 */
package au.com.soltedex.tidetimesau.ui;

import org.threeten.bp.format.FormatStyle;

public class FormatStylePair
{
    private final FormatStyle dateFormatStyle;
    private final FormatStyle timeFormatStyle;

    public FormatStylePair(FormatStyle dfs, FormatStyle tfs){
        dateFormatStyle = dfs; timeFormatStyle = tfs;
    }

    public FormatStyle getDateFormatStyle(){ return this.dateFormatStyle; }
    public FormatStyle getTimeFormatStyle(){ return this.timeFormatStyle; }

    @Override
    public String toString(){
        String df = dateFormatStyle.name().toLowerCase();
        df = df.substring(0,1).toUpperCase() + df.substring(1);
        String tf = timeFormatStyle.name().toLowerCase();
        tf = tf.substring(0,1).toUpperCase() + tf.substring(1);
        String res = df + ", " + tf;
        return res;
    }
}
