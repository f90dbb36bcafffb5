/*
 * Exercises GtToken end to end. A token is built from an expiry in milliseconds and an IP, given
 * an id and an IP-check flag, and rendered as a string. The string constructor then parses it back
 * for checking. The string starts with the id in hex and ends with the stored part from
 * getGtTokenDbStr, which, with the id, rebuilds the same token. Validity combines the checksum,
 * the expiry and, when the flag is set, the caller's IP.
 */
package com.gallavan.bu.util;

import com.gallavan.bu.memory.FreeMan;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GtTokenTest {

    /**
     * One hour in milliseconds, matching the millisecond expiry passed to the constructor.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private static GtToken issue(long expirationUnix, boolean ipCheck) {
        GtToken token = new GtToken(expirationUnix, "127.0.0.1");
        token.setTokenId(42L);
        token.setIpCheck(ipCheck);
        return token;
    }

    @Test
    void issuedTokenReadsBackValid() {
        GtToken issued = issue(TimeUtil.getUnixTimeMillis() + HOUR, true);
        String str = issued.getGtToken();
        assertTrue(str.startsWith("2a-"));
        assertTrue(str.endsWith("-" + issued.getGtTokenDbStr()));
        assertTrue(str.endsWith("-7f000001"));

        GtToken read = new GtToken(str);
        assertTrue(read.isChecksumValid());
        assertTrue(read.isExpirationValid());
        assertTrue(read.isValid());
        assertTrue(read.isValid("127.0.0.1"));
        // With the IP check on, a different caller IP fails even though the checksum and expiry
        // pass.
        assertFalse(read.isValid("127.0.0.2"));
        assertFalse(read.isIpValid("127.0.0.2"));
        assertEquals(42L, read.getTokenId());
    }

    @Test
    void emptyIpGetsARandomIpv4ThatSurvivesTheToken() {
        // An empty IP is replaced by a random IPv4 address, which must survive the round trip
        // through the string.
        GtToken issued = new GtToken(TimeUtil.getUnixTimeMillis() + HOUR, "");
        issued.setTokenId(7L);
        assertTrue(TextUtils.isIpValid(issued.getIp()));
        GtToken read = new GtToken(issued.getGtToken());
        assertEquals(issued.getIp(), read.getIp());
        assertTrue(read.isValid());
    }

    @Test
    void refusesAlteredExpiredAndMalformedTokens() {
        long now = TimeUtil.getUnixTimeMillis();
        String str = issue(now + HOUR, true).getGtToken();
        String[] parts = str.split("-", 3);
        // Appending a 0 to the middle part alters the payload but keeps the format, so the failure
        // isolates the checksum.
        GtToken altered = new GtToken(parts[0] + "-" + parts[1] + "0-" + parts[2]);
        assertFalse(altered.isChecksumValid());
        assertFalse(altered.isValid());

        // Expiry an hour back: the checksum still matches, so only the expiration check fails.
        GtToken expired = new GtToken(issue(now - HOUR, false).getGtToken());
        assertTrue(expired.isChecksumValid());
        assertFalse(expired.isExpirationValid());
        assertFalse(expired.isValid());

        // With the IP check off, any caller IP is accepted.
        assertTrue(new GtToken(issue(now + HOUR, false).getGtToken()).isValid("127.0.0.2"));

        assertFalse(new GtToken("not-a-token").isValid());
        // A non-hex character in the middle part must yield an invalid token rather than an
        // exception.
        assertFalse(new GtToken(str.replace(parts[1], parts[1] + "!")).isValid());
    }

    @Test
    void rebuildsATokenFromItsStoredPart() {
        GtToken issued = issue(TimeUtil.getUnixTimeMillis() + HOUR, true);
        String db = issued.getGtTokenDbStr();
        // The stored part plus the id reproduce the full string, so these two values are all that
        // need keeping.
        GtToken rebuilt = new GtToken(db, 42L);
        assertTrue(rebuilt.isValid("127.0.0.1"));
        assertEquals(issued.getGtToken(), rebuilt.getGtToken());

        String simulated = GtToken.simulateToken(42L, db);
        assertTrue(simulated.startsWith("2a-"));
        assertTrue(simulated.endsWith("-" + db));
        assertTrue(TextUtils.isGtTokenValid(simulated));
        assertTrue(new GtToken(simulated).isValid("127.0.0.1"));

        assertTrue(Validator.isGTMasterIpValid(db, "127.0.0.1"));
        assertFalse(Validator.isGTMasterIpValid(db, "127.0.0.2"));
        // Expiry 0 with the IP check off still passes, so this check covers only the IP rule; an
        // empty stored part fails.
        assertTrue(Validator.isGTMasterIpValid(issue(0, false).getGtTokenDbStr(), "127.0.0.2"));
        assertFalse(Validator.isGTMasterIpValid("", "127.0.0.1"));
    }

    @Test
    void freeReleasesTheFields() {
        GtToken token = issue(TimeUtil.getUnixTimeMillis() + HOUR, true);
        // Calling free through FreeMan shows that GtToken implements it and that free nulls every
        // field read back below.
        FreeMan freeMan = token;
        freeMan.free();
        assertNull(token.getTokenId());
        assertNull(token.getIp());
        assertNull(token.getUuid());
        assertNull(token.getExpirationUnix());
    }
}
