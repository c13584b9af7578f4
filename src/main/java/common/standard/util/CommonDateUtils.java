/*
 * Converts dates between representations: a Date into an OLE Automation day count with the time of
 * day as a fraction, and a text value into a LocalDateTime using a pattern the caller supplies.
 */
package common.standard.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * Description	 : 날짜 데이터 변환 관련 기능 모음
 * </pre>
 *
 */
public class CommonDateUtils {

    private CommonDateUtils() {
        log.warn("Don't create a utility object.");
    }

    private static final Logger log = LoggerFactory.getLogger(CommonDateUtils.class);

    public static ZoneId ZONE_ID_ASIA_SEOUL = ZoneId.of("Asia/Seoul");

    // OLE Automation 날짜 (1899-12-30 기준 경과 일수) 로 변환
    public static double toOleDate(Date date) throws ParseException {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);
        Date baseDate = new SimpleDateFormat("dd MM yyyy").parse("30 12 1899");
        TimeZone timeZone = calendar.getTimeZone(); // 현지 날짜 기준으로 경과 일수를 계산 (UTC 오프셋 변경, DST 보정)
        // Shifting both instants by their own zone offset compares local wall-clock times, so a
        // DST change between them does not move the count; the conversion truncates to whole days.
        double days = TimeUnit.DAYS.convert(date.getTime() + timeZone.getOffset(date.getTime()) - baseDate.getTime() - timeZone.getOffset(baseDate.getTime()), TimeUnit.MILLISECONDS);
        double hours = calendar.get(Calendar.HOUR_OF_DAY);
        double minutes = calendar.get(Calendar.MINUTE);
        double seconds = calendar.get(Calendar.SECOND);
        // For example, 1900-01-01 18:00 gives 2 days plus 18/24, so 2.75; milliseconds are
        // dropped.
        return days + (hours / 24) + (minutes / 1440) + (seconds / 86400);
    }

    public static LocalDateTime toLocalDateTime(String datetime, String format) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
        // Text that does not match the pattern, or that lacks a date or time field, fails with
        // DateTimeParseException.
        return LocalDateTime.parse(datetime, formatter);
    }

}
