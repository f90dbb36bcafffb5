/*
 * Builds, serializes, parses and validates an access token held as hyphen-separated text. The
 * database form is randomStr plus an ip-check digit, the hex expiration, the 36-character UUID and
 * the hex IP; the full form puts the hex token id and a CRC32 checksum in front. The checksum is
 * the CRC32 of getSum, a concatenation of the fields, so every validity check depends on the same
 * field values. Only setGtToken and loadDbToken set regexCheck, which isChecksumValid requires.
 */
package com.gallavan.bu.util;

import com.gallavan.bu.memory.FreeMan;

import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class GtToken implements FreeMan {

    /**
     * Both parsers read the flag character at this index, so changing it changes the token format.
     */
    private static final int RANDOM_LEN = 5;
    private Long clientId;
    private String clientName;
    /**
     * Set only by the two parsing methods, so a token built from an expiration and ip never passes
     * isChecksumValid.
     */
    private boolean regexCheck = false;
    private boolean ipCheck = false;
    private Long tokenId;
    private Long expirationUnix;
    private String randomStr;
    private String uuid;
    private String ip;
    private String checksum;
    private String expireDateTime;

    public GtToken(String dbToken, Long tokenId) {

        this.tokenId = tokenId;

        // tokenId is assigned first because loadDbToken computes the checksum from getSum, which
        // includes tokenId.
        loadDbToken(dbToken);
    }

    public GtToken(String token) {

        this.setGtToken(token);

    }

    public GtToken(Long expirationUnix, String ip) {

        // Only the expiration and ip come from the caller; tokenId stays null until setTokenId is
        // called.
        this.randomStr = CodeGenerator.rndString(RANDOM_LEN);
        this.uuid = UUID.randomUUID().toString();

        this.setExpirationUnix(expirationUnix);

        // A null or empty ip is replaced by one from CodeGenerator.generateRandomIp.
        if (ip != null && !ip.equals("")) {
            this.ip = ip;
        } else {
            this.ip = CodeGenerator.generateRandomIp();
        }
    }


    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }


    public boolean isIpCheck() {
        return ipCheck;
    }

    public void setIpCheck(boolean ipCheck) {
        this.ipCheck = ipCheck;
    }

    public Long getTokenId() {
        return tokenId;
    }

    public void setTokenId(Long tokenId) {

        this.tokenId = tokenId;

    }


    public Long getExpirationUnix() {
        return expirationUnix;
    }

    public void setExpirationUnix(Long expirationUnix) {
        this.expirationUnix = expirationUnix;

        // Keeps expireDateTime in step with expirationUnix; only toString reads it.
        this.expireDateTime = TimeUtil.unixToFormat(expirationUnix, "yyyy-MM-dd HH:mm:ss");
    }

    public String getRandomStr() {
        return randomStr;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getGtToken() {

        StringBuilder token = new StringBuilder();

        if (tokenId != null) {
            token.append(TextUtils.longToHex(tokenId));
        }
        token.append('-');
        // The computed value is also stored in the checksum field as a side effect. With a null
        // tokenId the string starts with '-'.
        token.append(checksum = this.getCRC32Checksum());
        token.append('-');
        token.append(this.getGtTokenDbStr());

        return token.toString();
    }

    public String getGtTokenDbStr() {

        // Example: random 'abcde' with ipCheck true gives 'abcde1-<hex expiry>-<uuid>-<hex ip>';
        // the UUID's own four hyphens make this split into eight parts.
        StringBuilder token = new StringBuilder();
        token.append(randomStr);
        token.append(ipCheck ? '1' : '0');
        token.append('-');
        token.append(TextUtils.longToHex(expirationUnix));
        token.append('-');
        token.append(uuid);//36
        token.append('-');
        token.append(TextUtils.ipToHex(ip));

        return token.toString();
    }

    public String getCRC32Checksum() {

        // getBytes uses the platform default charset, so non-ASCII field values could checksum
        // differently on another platform.
        byte bytes[] = getSum().getBytes();
        Checksum checksum = new CRC32();
        // update the current checksum with the specified array of bytes
        checksum.update(bytes, 0, bytes.length);
        // get the current checksum value
        return TextUtils.longToHex(checksum.getValue());
    }

    public String getSum() {

        // Values are joined with no separators. For example, tokenId 26, ipCheck true and
        // expirationUnix 1000 give '26true1000', followed by randomStr, uuid and ip. A null
        // tokenId is skipped, while any other null field appends 'null'.
        StringBuilder sum = new StringBuilder();

        if (tokenId != null) {
            sum.append(tokenId);
        }

        sum.append(ipCheck);
        sum.append(expirationUnix);
        sum.append(randomStr);
        sum.append(uuid);
        sum.append(ip);

        return sum.toString();
    }

    public void setGtToken(String gtToken) {

        // A rejected string returns silently, leaving the fields unset and regexCheck false.
        if (gtToken == null || gtToken.equals("") || !gtToken.contains("-")) {
            return;
        }

        if (!TextUtils.isGtTokenValid(gtToken)) {
            return;
        }

        this.regexCheck = true;

        // A well-formed full token splits into ten parts: id, checksum, random+flag, expiry, five
        // UUID groups and IP. For example, parts[2] 'abcde1' gives randomStr 'abcde' and ipCheck
        // true.
        String parts[] = gtToken.split("-");

        this.tokenId = TextUtils.hexToLong(parts[0]);
        this.checksum = parts[1];

        this.ipCheck = parts[2].charAt(RANDOM_LEN) == '1';
        this.randomStr = parts[2].substring(0, RANDOM_LEN);
        this.setExpirationUnix(TextUtils.hexToLong(parts[3]));

        String uuidStr = "";
        // Rejoins UUID groups 4 through 8 with hyphens, restoring the 36-character UUID.
        for (int i = 4; i <= 8; i++) {
            uuidStr = uuidStr + parts[i];
            if (i != 8) {
                uuidStr = uuidStr + '-';
            }
        }
        this.uuid = uuidStr;
        this.ip = TextUtils.hexToIp(parts[parts.length - 1]);//only last part
    }

    public void loadDbToken(String gtToken) {

        if (gtToken == null || gtToken.equals("") || !gtToken.contains("-")) {
            return;
        }

        this.regexCheck = true;

        // The database form has no id or checksum, so the UUID occupies parts 2 through 6 and the
        // IP is the last part.
        String parts[] = gtToken.split("-");

        this.ipCheck = parts[0].charAt(RANDOM_LEN) == '1';
        this.randomStr = parts[0].substring(0, RANDOM_LEN);

        this.setExpirationUnix(TextUtils.hexToLong(parts[1]));

        String uuidStr = "";
        for (int i = 2; i <= 6; i++) {
            uuidStr = uuidStr + parts[i];
            if (i != 6) {
                uuidStr = uuidStr + '-';
            }
        }
        this.uuid = uuidStr;
        this.ip = TextUtils.hexToIp(parts[parts.length - 1]);//only last part
        // The checksum is recomputed from the loaded fields, not read from the string, so
        // isChecksumValid holds until a field changes.
        this.checksum = getCRC32Checksum();
    }

    public boolean isChecksumValid() {

        // The stored checksum is compared with one recomputed from the current fields.
        if (!regexCheck) return false;

        if (checksum.equals(this.getCRC32Checksum())) {
            return true;
        }

        return false;
    }

    /**
     * Needs a matching checksum and an expirationUnix greater than TimeUtil.getUnixTimeMillis();
     * an equal value counts as expired.
     */
    public boolean isValid() {

        if (!this.isChecksumValid()) {
            return false;
        }

        //isExpirationValid

        if (expirationUnix > TimeUtil.getUnixTimeMillis()) {
            return true;
        }

        return false;
    }

    public boolean isExpirationValid() {

        if (expirationUnix > TimeUtil.getUnixTimeMillis()) {
            return true;
        }

        return false;
    }

    /**
     * The argument is compared only when ipCheck is on, and it must then be non-null; with the
     * flag off, any ip passes.
     */
    public boolean isIpValid(String ip) {

        if (this.ipCheck) {//Enabled in Token
            if (!ip.equals(this.getIp())) {
                return false;
            }
        }

        return true;
    }

    public boolean isValid(String ip) {

        if (!this.isValid()) {
            return false;
        }

        if (this.ipCheck) {//Enabled in Token
            if (!ip.equals(this.getIp())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Drops the object references, while regexCheck and ipCheck keep their values.
     */
    @Override
    public void free() {

        clientId = null;
        clientName = null;
        tokenId = null;
        expirationUnix = null;
        randomStr = null;
        uuid = null;
        ip = null;
        checksum = null;
        expireDateTime = null;
    }

    /**
     * Builds a full token string (id-checksum-dbToken) from a token id and its database token part.
     */
    public static String simulateToken(Long accountId, String tokenStr) {

        String sum = new GtToken(tokenStr, accountId).getSum();

        byte bytes[] = sum.getBytes();
        Checksum checksum = new CRC32();
        // update the current checksum with the specified array of bytes
        checksum.update(bytes, 0, bytes.length);
        // get the current checksum value
        String checksumStr = TextUtils.longToHex(checksum.getValue());

        // The checksum follows the same getSum, CRC32 and hex steps as getCRC32Checksum, on a
        // token rebuilt with accountId as its id.
        return TextUtils.longToHex(accountId) + '-' + checksumStr + '-' + tokenStr;
    }

    @Override
    public String toString() {
        return "GtToken{" +
                "regexCheck=" + regexCheck +
                ", ipCheck=" + ipCheck +
                ", tokenId=" + tokenId +
                ", expirationUnix=" + expirationUnix +
                ", randomStr='" + randomStr + '\'' +
                ", uuid='" + uuid + '\'' +
                ", ip='" + ip + '\'' +
                ", checksum='" + checksum + '\'' +
                ", expireDateTime='" + expireDateTime + '\'' +
                '}';
    }
}
