/*
 * Takes the first converter from JsonConfigManager's object factory that can read DayOfWeek as
 * application/json and feeds it raw JSON. The tests pin how enums are read: by exact or lower-case
 * name, or from an object's "key" field. A bare number or unknown name fails with a message naming
 * the enum and the raw text.
 */
package common.standard.json;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.mock.http.MockHttpInputMessage;

/** The application/json converter that a Feign decoder takes from JsonConfigManager. */
class JsonConfigManagerTest {

    @SuppressWarnings("unchecked")
    private Object read(String json) throws Exception {
        // The first match in converter order is used, and orElseThrow fails the test at once if
        // none can read the type.
        HttpMessageConverter<Object> converter = (HttpMessageConverter<Object>) new JsonConfigManager().getObjectFactory().getObject()
                .getConverters().stream()
                .filter(c -> c.canRead(DayOfWeek.class, MediaType.APPLICATION_JSON))
                .findFirst().orElseThrow();
        MockHttpInputMessage message = new MockHttpInputMessage(json.getBytes(StandardCharsets.UTF_8));
        message.getHeaders().setContentType(MediaType.APPLICATION_JSON);
        // The double cast turns Class<DayOfWeek> into Class<Object> to fit the converter's element
        // type.
        return converter.read((Class<Object>) (Class<?>) DayOfWeek.class, message);
    }

    @Test
    void readsPlainEnumFromNameOrKeyObject() throws Exception {
        assertThat(read("\"MONDAY\"")).isEqualTo(DayOfWeek.MONDAY);
        assertThat(read("\"monday\"")).isEqualTo(DayOfWeek.MONDAY);
        // The object form is resolved through its "key" field, giving FRIDAY.
        assertThat(read("{\"key\":\"FRIDAY\",\"value\":5}")).isEqualTo(DayOfWeek.FRIDAY);
    }

    @Test
    void refusesNumberOrUnknownName() {
        // "1" is not taken as an ordinal; the message shows it was looked up as a constant name.
        assertThatThrownBy(() -> read("1")).hasMessageContaining("No enum constant java.time.DayOfWeek.1");
        assertThatThrownBy(() -> read("\"NOTADAY\"")).hasMessageContaining("No enum constant java.time.DayOfWeek.NOTADAY");
    }
}
