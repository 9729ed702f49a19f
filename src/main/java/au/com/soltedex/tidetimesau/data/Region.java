/*
 * A region record holding an id, name, abbreviation and its locations. The constructor leaves
 * country null until it is linked.
 */
package au.com.soltedex.tidetimesau.data;

import java.util.ArrayList;

public class Region
{
    public String id;
    public String name;
    public String abbreviation;
    public Country country;
    public ArrayList<Location> locations;

    public Region()
    {
        id = "";
        name = "";
        abbreviation = "";
        locations = new ArrayList<>();
    }

    @Override
    public String toString()
    {
        return id+", "+name;
    }
}
