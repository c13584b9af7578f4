package common.standard.webclient.config;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.yaml.snakeyaml.Yaml;

/**
 * <pre>
 * Description	 	 :  Webclient가 호출할 대상 Baseurl에 대한 Routing 정보 관리 및 수정
 * 	- yaml 파일 요구 형식
 * - properties
 *         api-routing-id:
 *             protocol: http
 *             host: localhost
 *             port: 8080
 * </pre>
 */
public class ApiRoutingProperty {
    private static final Logger log = LoggerFactory.getLogger(ApiRoutingProperty.class);

    public static final String KEY_API_ROUTING_CONFIG_FILE_NAME = "common.routing.url.config.filename";
    public static final String KEY_API_ROUTING_CONFIG_USE_FLAG = "common.routing.is-use";
    //routing yaml 파일 정보 field name
    public static final String ROUTING_CONFIG_FIELD_PROTOCOL = "protocol";
    public static final String ROUTING_CONFIG_FIELD_HOST = "host";
    public static final String ROUTING_CONFIG_FIELD_PORT = "port";

    private static final String DEFAULT_YAML_FILE_NAME = "api-routing.yml";
    private static final String URL_FORMAT = "%s://%s:%d";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile ApiRoutingProperty property;

    private Map<String, String> routingInfoMap = new TreeMap<>();

    public static ApiRoutingProperty getInstance(String yamlFilePath, boolean useRoutingConfig) {
        if (property == null) {
            synchronized (ApiRoutingProperty.class) {
                if (property == null) {
                    property = new ApiRoutingProperty(yamlFilePath, useRoutingConfig);
                }
            }
        }
        return property;
    }

    private ApiRoutingProperty(String yamlFilePath, boolean useRoutingConfig) {
        log.debug("yamlFilePath = {}", yamlFilePath);
        log.debug("useRoutingConfig = {}", useRoutingConfig);
        if (yamlFilePath == null) {
            yamlFilePath = DEFAULT_YAML_FILE_NAME;
        }
        // With the flag off the map stays empty, so get returns null for every id until set adds
        // one.
        if (useRoutingConfig) {
            this.routingInfoMap = loadApiRoutingYaml(yamlFilePath);
        }
    }

    private Map<String, String> loadApiRoutingYaml(String yamlFilePath) {
        Yaml yaml = new Yaml();
        // The path is resolved from the class loader root, not relative to this package.
        InputStream inputStream = this.getClass().getClassLoader()
                .getResourceAsStream(yamlFilePath);
        Map<String, LinkedHashMap<String, Object>> yamlMap = yaml.load(inputStream);
        Map<String, String> apiRoutingUrlMap = new TreeMap<>();

        yamlMap.entrySet().stream().forEach(entry -> {
            LinkedHashMap<String, Object> routingInfo = entry.getValue();
            String protocol = (String) routingInfo.get(ROUTING_CONFIG_FIELD_PROTOCOL);
            String host = (String) routingInfo.get(ROUTING_CONFIG_FIELD_HOST);
            // The cast needs port to be a YAML integer; a quoted value such as "8080" loads as a
            // String and throws ClassCastException.
            int port = (int) routingInfo.get(ROUTING_CONFIG_FIELD_PORT);

            apiRoutingUrlMap.put(entry.getKey(), String.format(URL_FORMAT, protocol, host, port));
        });
        return apiRoutingUrlMap;
    }

    public String get(String id) {
        if (routingInfoMap == null) {
            return null;
        }
        return routingInfoMap.get(id);
    }


    public void set(String id, String protocol, String host, int port) {
        set(id, String.format(URL_FORMAT, protocol, host, port));
    }

    /**
     * An id that is already present has its URL replaced.
     */
    public void set(String id, String baseUri) {
        routingInfoMap.put(id, baseUri);
    }

}
