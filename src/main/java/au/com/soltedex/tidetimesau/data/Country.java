/*
 * A country record holding an id, name and abbreviation with its regions. The strings start empty,
 * the list starts empty, and toString prints "id, name".
 */
package au.com.soltedex.tidetimesau.data;

import java.util.ArrayList;

public class Country
{
    public String id;
    public String name;
    public String abbreviation;
    public ArrayList<Region> regions;

    public Country()
    {
        id = "";
        name = "";
        abbreviation = "";
        regions = new ArrayList<>();
    }

    @Override
    public String toString()
    {
        return id+", "+name;
    }
}
