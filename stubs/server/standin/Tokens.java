// Stand-in for the app's back ends: the access and refresh tokens of one API's users (main and
// expert). An access token lasts 2 hours; a refresh token lasts 30 days and is good once.
package standin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Tokens<U> {
    static final long TOKEN_MS = 2 * 3600_000L;
    static final long REFRESH_MS = 30 * 24 * 3600_000L;

    private static final class Tok<U> {
        final U user;
        final long exp;
        final boolean refresh;

        Tok(U user, long exp, boolean refresh) {
            this.user = user;
            this.exp = exp;
            this.refresh = refresh;
        }

        boolean live(boolean asRefresh) {
            return refresh == asRefresh && exp >= System.currentTimeMillis();
        }
    }

    private final StandInServer server;
    private final Map<String, Tok<U>> map = new HashMap<>();

    Tokens(StandInServer server) {
        this.server = server;
    }

    /** A new token pair for u: {token, refreshToken}. */
    Map<String, Object> issue(U u) {
        String token = server.hex(24), refresh = server.hex(24);
        long now = System.currentTimeMillis();
        map.put(token, new Tok<>(u, now + TOKEN_MS, false));
        map.put(refresh, new Tok<>(u, now + REFRESH_MS, true));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", token);
        d.put("refreshToken", refresh);
        return d;
    }

    /** The user of a live access token, or null. */
    U user(String token) {
        Tok<U> t = token == null ? null : map.get(token);
        return t != null && t.live(false) ? t.user : null;
    }

    /** The user of a live refresh token, which is spent; or null. */
    U spend(String refreshToken) {
        Tok<U> t = refreshToken == null ? null : map.get(refreshToken);
        if (t == null || !t.live(true)) return null;
        map.remove(refreshToken);
        return t.user;
    }

    /** Ends all of u's tokens. */
    void end(U u) {
        map.values().removeIf(t -> t.user == u);
    }

    void clear() {
        map.clear();
    }
}
