package calendarlabels;

/** The Persian week's day initials, Saturday first, for the header row of PersianDayAdapter. */
public class WeekdayNames {
    public static final String[] labels = {"ش", "ی", "د", "س", "چ", "پ", "ج"};
}
