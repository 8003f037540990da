// Stand-in for saman.zamani.persiandate.PersianDate (the PersianDate library, served from JitPack, not the
// registry): a moment as a Solar Hijri date (year, month, day, time of day) with the Persian names of its
// month and weekday, for the transactions list's date line.
package saman.zamani.persiandate;

import java.util.Calendar;

public class PersianDate {
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final String[] AFGHAN_MONTH_NAMES = {"حمل", "ثور", "جوزا", "سرطان", "اسد", "سنبله",
            "میزان", "عقرب", "قوس", "جدی", "دلو", "حوت"};
    private static final String[] KURDISH_MONTH_NAMES = {"خاکەلێوە", "گوڵان", "جۆزەردان", "پووشپەڕ", "گەلاوێژ",
            "خەرمانان", "ڕەزبەر", "گەڵاڕێزان", "سەرماوەز", "بەفرانبار", "ڕێبەندان", "ڕەشەمە"};
    private static final String[] PASHTO_MONTH_NAMES = {"وری", "غویی", "غبرگولی", "چنگاښ", "زمری", "وږی", "تله",
            "لړم", "لیندۍ", "مرغومی", "سلواغه", "کب"};
    private static final String[] FINGLISH_MONTH_NAMES = {"Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad",
            "Shahrivar", "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand"};
    /** Weekday names from Saturday (index 0), as dayOfWeek counts. */
    public static final String[] DAY_NAMES = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنج‌شنبه", "جمعه"};
    public static final String[] DAY_FINGLISH_NAMES = {"Shanbe", "Yekshanbe", "Doshanbe", "Seshanbe", "Chaharshanbe",
            "Panjshanbe", "Jome"};
    public static final String[] DAY_ENGLISH_NAMES = {"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday",
            "Thursday", "Friday"};

    private final int shYear;
    private final int shMonth;
    private final int shDay;
    private final int hour;
    private final int minute;
    private final int second;
    private final int dayOfWeek;

    public PersianDate(Long timeInMilliSecond) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMilliSecond);
        int[] j = toJalali(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        shYear = j[0];
        shMonth = j[1];
        shDay = j[2];
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
        // Calendar counts Sunday as 1 and Saturday as 7; the Persian week starts on Saturday.
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK) % 7;
    }

    /** Gregorian to Solar Hijri by day count (the common 33-year-cycle arithmetic). */
    static int[] toJalali(int gy, int gm, int gd) {
        int[] gDaysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gDaysBeforeMonth[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{(int) jy, jm, jd};
    }

    public int getShYear() {
        return shYear;
    }

    public int getShMonth() {
        return shMonth;
    }

    public int getShDay() {
        return shDay;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    /** 0 for Saturday to 6 for Friday. */
    public int dayOfWeek() {
        return dayOfWeek;
    }

    public String dayName() {
        return DAY_NAMES[dayOfWeek];
    }

    public String monthName() {
        return MONTH_NAMES[shMonth - 1];
    }

    /** The hour on a 12-hour clock (12 for noon and midnight). */
    public int get12FormatHour() {
        return hour % 12 == 0 ? 12 : hour % 12;
    }

    public String AfghanMonthName() {
        return AFGHAN_MONTH_NAMES[shMonth - 1];
    }

    public String KurdishMonthName() {
        return KURDISH_MONTH_NAMES[shMonth - 1];
    }

    public String PashtoMonthName() {
        return PASHTO_MONTH_NAMES[shMonth - 1];
    }

    public String FinglishMonthName() {
        return FINGLISH_MONTH_NAMES[shMonth - 1];
    }

    public boolean isLeap(int year) {
        return ((year + 12) % 33) % 4 == 1;
    }
}
