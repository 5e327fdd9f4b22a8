package x0;

import java.util.ArrayList;

/** Stand-in for the back dispatcher's callback list; c is kept equal to its size. */
public final class a_2 extends ArrayList<Object> {
    public int c;

    @Override
    public boolean add(Object callback) {
        super.add(callback);
        c = size();
        return true;
    }
}
