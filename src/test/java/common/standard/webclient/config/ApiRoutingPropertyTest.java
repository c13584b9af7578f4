/*
 * Tests ApiRoutingProperty, a static singleton obtained through getInstance. The flag passed to
 * getInstance decides whether base URLs are loaded from the default yaml. Routes added with set
 * are then read back with get.
 */
package common.standard.webclient.config;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

class ApiRoutingPropertyTest {

    @BeforeEach
    void newSingleton() {
        // The static instance is cleared before each test so getInstance builds a fresh one with
        // the flag that test passes.
        ReflectionTestUtils.setField(ApiRoutingProperty.class, "property", null);
    }

    @Test
    void defaultYamlGivesBaseUrls() {
        ApiRoutingProperty property = ApiRoutingProperty.getInstance(null, true);
        assertThat(property.get("member-api")).isEqualTo("http://localhost:8080");
        assertThat(property.get("order-api")).isEqualTo("https://orders.internal:8443");
        // An unknown route name gives null rather than an exception.
        assertThat(property.get("unknown")).isNull();

        property.set("stock-api", "http", "localhost", 9090);
        assertThat(property.get("stock-api")).isEqualTo("http://localhost:9090");
    }

    @Test
    void setWorksWithRoutingConfigOff() {
        ApiRoutingProperty property = ApiRoutingProperty.getInstance(null, false);
        // With the flag false, no yaml routes are loaded, so even member-api is null.
        assertThat(property.get("member-api")).isNull();

        property.set("stock-api", "http://localhost:9090");
        assertThat(property.get("stock-api")).isEqualTo("http://localhost:9090");
    }
}
