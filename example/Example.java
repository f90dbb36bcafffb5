import com.gallavan.bu.util.GtToken;
import com.gallavan.bu.util.IntervalDate;
import com.gallavan.bu.util.PasswordGenerator;
import com.gallavan.bu.util.TimeUtil;

/**
 * Plays a caller of the library: issues a token, reads it back, hashes a password and finds the
 * Gregorian bounds of a Jalali month.
 */
public class Example {

    public static void main(String[] args) {
        GtToken issued = new GtToken(TimeUtil.getUnixTimeMillis() + TimeUtil.hourInSeconds() * 1000, "127.0.0.1");
        issued.setTokenId(1001L);
        issued.setIpCheck(true);
        String token = issued.getGtToken();
        System.out.println("token: " + token);

        GtToken read = new GtToken(token);
        System.out.println("valid from 127.0.0.1: " + read.isValid("127.0.0.1"));
        System.out.println("valid from 127.0.0.2: " + read.isValid("127.0.0.2"));

        System.out.println("SHA256 of 'secret': " + PasswordGenerator.hash("secret", "SHA256"));

        IntervalDate month = TimeUtil.convertGregorianDateToJalaliMonthInterval("2024-03-25");
        System.out.println("Jalali month of 2024-03-25: " + month.getStartDate() + " to " + month.getEndDate());
    }
}
