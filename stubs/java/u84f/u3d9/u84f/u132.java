package u84f.u3d9.u84f;

import com.google.gson.Gson;

/** Stand-in for the shrunk Gson name: ყ is toJson, handed on to Gson. */
public final class u132 {
    private final Gson gson = new Gson();

    public String ყ(Object value) {
        return gson.toJson(value);
    }
}
