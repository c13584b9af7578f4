package common.standard.webclient.config;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class ApiRoutingPropertyTest {

    @Test
    void defaultYamlGivesBaseUrls() {
        ApiRoutingProperty property = ApiRoutingProperty.getInstance(null, true);
        assertThat(property.get("member-api")).isEqualTo("http://localhost:8080");
        assertThat(property.get("order-api")).isEqualTo("https://orders.internal:8443");
        assertThat(property.get("unknown")).isNull();

        property.set("stock-api", "http", "localhost", 9090);
        assertThat(property.get("stock-api")).isEqualTo("http://localhost:9090");
    }
}
