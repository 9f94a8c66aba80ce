package wlkj.com.ibopo.rj.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Text and date helpers. Dates from the server are "yyyy-MM-dd HH:mm:ss" strings.
 */
public class StringUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CARD_15 = Pattern.compile("^\\d{15}$");
    private static final Pattern CARD_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    private static final int[] CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CARD_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    /**
     * A resident ID number: 15 digits, or 18 characters whose last one matches the GB 11643
     * check code.
     */
    public static boolean isCard(String text) {
        if (text == null) {
            return false;
        }
        String card = text.trim();
        if (CARD_15.matcher(card).matches()) {
            return true;
        }
        if (!CARD_18.matcher(card).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * CARD_WEIGHTS[i];
        }
        return Character.toUpperCase(card.charAt(17)) == CARD_CHECK[sum % 11];
    }

    /**
     * A new random id, without dashes, that links uploaded files to their record.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getCurTimeStr() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    public static String longToString(long millis, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static Date stringToDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Relative form of a "yyyy-MM-dd HH:mm:ss" time: 刚刚, N分钟前, N小时前, 昨天, 前天, N天前,
     * else the date part. Null gives ""; text that does not parse is returned as it is.
     */
    public static String friendly_time(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        Date time;
        try {
            time = new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(dateTime);
        } catch (ParseException e) {
            return dateTime;
        }
        Calendar now = Calendar.getInstance();
        long diff = now.getTimeInMillis() - time.getTime();
        int days = daysBetween(time, now);
        if (days == 0) {
            if (diff < 0) {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(time);
            }
            long minutes = diff / 60000L;
            if (minutes < 1) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            }
            return minutes / 60 + "小时前";
        } else if (days == 1) {
            return "昨天";
        } else if (days == 2) {
            return "前天";
        } else if (days > 2 && days <= 10) {
            return days + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }

    /**
     * Whole calendar days from the day of time to the day of now.
     */
    private static int daysBetween(Date time, Calendar now) {
        Calendar then = Calendar.getInstance();
        then.setTime(time);
        clearTime(then);
        Calendar today = (Calendar) now.clone();
        clearTime(today);
        return (int) Math.round((today.getTimeInMillis() - then.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
    }

    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }
}
