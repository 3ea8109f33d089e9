/*
 * Keeps areas in insertion order together with a code-to-position index, so an area can be found
 * by its code without scanning the list.
 */
package jp.co.valvilio.travel.andro.beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaMap {
    public List<Area> areas;
    public Map<String, Integer> indexByCode;

    public AreaMap(){
        areas = new ArrayList<Area>();
        indexByCode = new HashMap<String, Integer>();
    }

    public AreaMap(int maxSize){
        areas = new ArrayList<Area>(maxSize);
        indexByCode = new HashMap<String, Integer>(maxSize);
    }

    public void add(Area area) {
        areas.add(area);
        // A duplicate code points the index at the newest entry, while the list keeps both
        // entries.
        indexByCode.put(area.code, areas.size() - 1);
    }

    public void addAll(AreaMap src){
        if(src != null) {
            for (int i=0; i<src.areas.size(); i++) {
                add(src.areas.get(i));
            }
        }
    }

    public Area getArea(String code){
        // For an unknown code the index returns null, and unboxing it throws NullPointerException,
        // so check containsCode first.
        return areas.get(indexByCode.get(code));
    }

    public boolean containsCode(String code) {
        return indexByCode.containsKey(code);
    }

    public int size(){
        return areas.size();
    }
}
