// Stand-in for the offerwall ad SDK's analytics event: an id and its data.
package c.f.c;

import org.json.JSONObject;

public class b_2 {
    private final int id;
    private final JSONObject data;

    public b_2(int id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    @Override
    public String toString() {
        return id + " " + data;
    }
}
