/*
 * Checks CommonStringUtils, CommonDateUtils and CommonJsonUtils against fixed inputs and expected
 * outputs. One test changes the JVM default time zone and restores it in finally. That change is
 * global, so other code reading the default zone during that test would see New York time.
 */
package common.standard.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.core.type.TypeReference;

import java.time.LocalDateTime;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/** The string, date and JSON helpers. */
class CommonUtilsTest {

    @Test
    void stringHelpers() {
        // Each non-ASCII character becomes %u plus four upper-case hex digits of its UTF-16 unit,
        // while ASCII, the space included, is kept; unescape reverses this exactly.
        String escaped = CommonStringUtils.escapeMicrosoftJScriptGlobalObject("한글 a");
        assertThat(escaped).isEqualTo("%uD55C%uAE00 a");
        assertThat(CommonStringUtils.unescapeMicrosoftJScriptGlobalObject(escaped)).isEqualTo("한글 a");
        assertThat(CommonStringUtils.nullToEmptyString(null)).isEmpty();
        assertThat(CommonStringUtils.nullToEmptyString("x")).isEqualTo("x");
        assertThat(CommonStringUtils.hasMeaningfulValue(" \t")).isFalse();
        assertThat(CommonStringUtils.hasMeaningfulValue(null)).isFalse();
        assertThat(CommonStringUtils.hasMeaningfulValue(" a ")).isTrue();
        // The extension is taken after the last dot and lower-cased; no dot gives an empty string,
        // and null gives null.
        assertThat(CommonStringUtils.getExtension("Report.Final.PDF")).isEqualTo("pdf");
        assertThat(CommonStringUtils.getExtension("README")).isEmpty();
        assertThat(CommonStringUtils.getExtension(null)).isNull();
    }

    @Test
    void dateHelpers() throws Exception {
        // GregorianCalendar months are 0-based, so this is 1 January 2024, which the OLE count
        // gives as day 45292; 06:00 adds 6/24 = 0.25.
        assertThat(CommonDateUtils.toOleDate(new GregorianCalendar(2024, 0, 1, 6, 0, 0).getTime())).isEqualTo(45292.25);
        assertThat(CommonDateUtils.toLocalDateTime("2024/01/02 03:04:05", "yyyy/MM/dd HH:mm:ss"))
                .isEqualTo(LocalDateTime.of(2024, 1, 2, 3, 4, 5));
    }

    @Test
    void oleDateCountsLocalDaysUnderDaylightSavingTime() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // Month 6 is July; 1 July is 182 days after 1 January 2024, giving 45292 + 182 =
            // 45474, and 00:30 adds 30/1440. Under daylight saving time this only holds if local
            // wall-clock time is counted, not UTC.
            assertThat(CommonDateUtils.toOleDate(new GregorianCalendar(2024, 6, 1, 0, 30, 0).getTime())).isEqualTo(45474.0 + 30.0 / 1440);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    void jsonHelpers() {
        // The map has one entry, so the expected string does not depend on key order.
        assertThat(CommonJsonUtils.toJsonString(Map.of("a", List.of(1, 2)))).isEqualTo("{\"a\":[1,2]}");
        // Numbers read into an untyped Map come back as Integer, so containsEntry with 1 matches.
        assertThat(CommonJsonUtils.toObject("{\"a\":1}", Map.class)).containsEntry("a", 1);
        assertThat(CommonJsonUtils.toObject("[\"x\",\"y\"]", new TypeReference<List<String>>() { })).containsExactly("x", "y");
        List<Integer> numbers = CommonJsonUtils.toObject("[1,2]", CommonJsonUtils.toJavaType(new TypeReference<List<Integer>>() { }));
        assertThat(numbers).containsExactly(1, 2);
    }

    @Test
    void badJsonGivesNull() {
        // Malformed JSON gives null instead of throwing, for the Class, TypeReference and JavaType
        // overloads alike.
        assertThat(CommonJsonUtils.toObject("{oops", Map.class)).isNull();
        assertThat(CommonJsonUtils.toObject("{oops", new TypeReference<Map<String, Object>>() { })).isNull();
        assertThat((Object) CommonJsonUtils.toObject("{oops", CommonJsonUtils.toJavaType(Map.class))).isNull();
    }
}
