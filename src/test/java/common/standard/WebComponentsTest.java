/*
 * Runs the test application on a random port with CORS, mock auth, mock franchise and filter debug
 * logging set through properties, then checks each library component from outside. The two file
 * constraints are checked on all four field kinds through the validator alone; the rest goes
 * through requests: the 400 body of a rejected upload, the business error body, CORS headers by
 * origin, the request log, and the contexts filled from properties. MockMvc drives most requests
 * in process, while TestRestTemplate is used where the response comes from the server's error
 * handling over a real connection.
 */
package common.standard;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import common.standard.constraints.ContentType;
import common.standard.constraints.FileExtension;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.Cookie;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.codec.multipart.FilePart;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.multipart.MultipartFile;

/** The library's components in a Spring Boot server that scans common.standard. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "common.standard.cors.urls=http://allowed.test",
        "common.standard.cors.methods=GET,POST",
        "common.standard.cors.with-credential=true",
        "context.mock.auth.sign=true",
        "context.mock.auth.type=PERSONAL_MEMBER",
        "context.mock.auth.member-id=m7",
        "context.mock.auth.member-name=Kim",
        "context.mock.franchise-auth.franchise-sign-in=true",
        "context.mock.franchise-auth.franchise-store-code=S01",
        "context.mock.franchise-auth.franchise-store-flag=3",
        "logging.level.common.standard.filter=DEBUG"})
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class WebComponentsTest {

    @Autowired
    MockMvc mockMvc;

    @Autowired
    TestRestTemplate restTemplate;

    // The application's Bean Validation validator, used directly so the constraints are checked
    // without an HTTP request.
    @Autowired
    Validator validator;

    // Puts the same constraint pair on the four field kinds the annotations cover, so one validate
    // call runs every validator.
    static class Uploads {
        @ContentType(allowType = "text/plain") @FileExtension(allowExtension = "txt")
        MultipartFile file;
        @ContentType(allowType = "text/plain") @FileExtension(allowExtension = "txt")
        List<MultipartFile> files;
        @ContentType(allowType = "text/plain") @FileExtension(allowExtension = "txt")
        FilePart part;
        @ContentType(allowType = "text/plain") @FileExtension(allowExtension = "txt")
        List<FilePart> parts;

        /**
         * filename and contentType feed both the MultipartFile and the mocked FilePart, so all
         * four fields see the same input.
         */
        Uploads(String filename, String contentType) {
            file = new MockMultipartFile("file", filename, contentType, new byte[]{1});
            files = List.of(file);
            HttpHeaders headers = new HttpHeaders();
            // The Content-Type header is set only when a type is given, so a null contentType
            // yields a part without one.
            if (contentType != null) {
                headers.setContentType(MediaType.parseMediaType(contentType));
            }
            // FilePart is an interface; the mock answers filename() and headers(), and other calls
            // return Mockito defaults.
            part = mock(FilePart.class);
            when(part.filename()).thenReturn(filename);
            when(part.headers()).thenReturn(headers);
            parts = List.of(part);
        }
    }

    /** Violated constraint name -> the properties that violate it. */
    private Map<String, List<String>> violations(Uploads uploads) {
        // Groups violations by the constraint annotation's simple name, such as ContentType, and
        // lists the property paths that broke it; an object with no violations gives an empty map.
        return validator.validate(uploads).stream().collect(Collectors.groupingBy(
                v -> v.getConstraintDescriptor().getAnnotation().annotationType().getSimpleName(),
                Collectors.mapping(v -> v.getPropertyPath().toString(), Collectors.toList())));
    }

    @Test
    void contentTypeChecksAllFourKinds() {
        // Right type and right extension: no violation on any of the four fields.
        assertThat(violations(new Uploads("a.txt", "text/plain"))).isEmpty();
        // image/png breaks only ContentType, once per field; the list fields are reported under
        // their own names, files and parts, not per element.
        assertThat(violations(new Uploads("a.txt", "image/png")).get("ContentType"))
                .containsExactlyInAnyOrder("file", "files", "part", "parts");
        // A missing content type is rejected too, rather than skipped.
        assertThat(violations(new Uploads("a.txt", null)).get("ContentType"))
                .containsExactlyInAnyOrder("file", "files", "part", "parts");
    }

    @Test
    void fileExtensionChecksAllFourKinds() {
        // a.png sent as text/plain breaks only FileExtension, so the map has that single key,
        // listing all four fields.
        assertThat(violations(new Uploads("a.png", "text/plain")))
                .containsOnlyKeys("FileExtension")
                .extractingByKey("FileExtension").asList().containsExactlyInAnyOrder("file", "files", "part", "parts");
    }

    @Test
    void rejectedUploadAnswers400WithSerializableErrors() throws Exception {
        // multipart() sends a POST whose part named file binds to UploadForm.file.
        mockMvc.perform(multipart("/upload").file(new MockMultipartFile("file", "a.txt", "text/plain", new byte[]{1})))
                .andExpect(status().isOk())
                .andExpect(content().string("a.txt"));
        // The PNG breaks both file constraints and the eight-character title breaks @Size(max =
        // 5), so the array holds three field errors; the file's rejected value is the same fixed
        // text in both of its errors, while the title keeps the submitted string.
        mockMvc.perform(multipart("/upload").file(new MockMultipartFile("file", "b.png", "image/png", new byte[]{1}))
                        .param("title", "too long"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.length()").value(3))
                .andExpect(jsonPath("$[?(@.field == 'file')].rejectedValue").value(contains(
                        "Multipart Data - Not Serialized", "Multipart Data - Not Serialized")))
                .andExpect(jsonPath("$[?(@.field == 'file')].code").value(containsInAnyOrder(
                        "ContentType", "FileExtension")))
                .andExpect(jsonPath("$[?(@.field == 'file')].defaultMessage").value(containsInAnyOrder(
                        "Not allowed content type.", "Not allowed file extension.")))
                .andExpect(jsonPath("$[?(@.field == 'title')].rejectedValue").value(contains("too long")));
    }

    @Test
    void businessExceptionErrorBodyHoldsItsCode() {
        // Sent over a real connection so the body is the one the server's error handling writes:
        // status, error, the exception's message and its code.
        ResponseEntity<Map> notFound = restTemplate.getForEntity("/members/7", Map.class);
        assertThat(notFound.getStatusCodeValue()).isEqualTo(404);
        assertThat(notFound.getBody()).containsEntry("status", 404).containsEntry("error", "Not Found")
                .containsEntry("message", "member 7 not found").containsEntry("code", "AMxALERT");

        // badRequest() carries no message, and the body then leaves out both the message and the
        // code keys instead of sending them empty.
        ResponseEntity<Map> badRequest = restTemplate.getForEntity("/bad", Map.class);
        assertThat(badRequest.getStatusCodeValue()).isEqualTo(400);
        assertThat(badRequest.getBody()).containsEntry("status", 400).doesNotContainKeys("message", "code");
    }

    @Test
    void corsHeadersOnlyForListedOrigin() throws Exception {
        // A listed origin gets the methods and the credentials flag from the cors properties, and
        // * for headers.
        mockMvc.perform(get("/me").header("Origin", "http://allowed.test"))
                .andExpect(header().string("Access-Control-Allow-Origin", "http://allowed.test"))
                .andExpect(header().string("Access-Control-Allow-Methods", "GET,POST"))
                .andExpect(header().string("Access-Control-Allow-Headers", "*"))
                .andExpect(header().string("Access-Control-Allow-Credentials", "true"));
        // An origin not in common.standard.cors.urls gets no CORS headers; only the headers are
        // asserted, not the status.
        mockMvc.perform(get("/me").header("Origin", "http://other.test"))
                .andExpect(header().doesNotExist("Access-Control-Allow-Origin"))
                .andExpect(header().doesNotExist("Access-Control-Allow-Credentials"));
    }

    @Test
    void requestLogHoldsEveryHeaderAndCookie(CapturedOutput output) throws Exception {
        // Each header and cookie is expected in the debug log as its name, a tab, =, a tab and its
        // value, which needs the DEBUG level set in the properties.
        mockMvc.perform(get("/me").header("X-Trace", "trace-42").cookie(new Cookie("sid", "cookie-42")));
        assertThat(output.getOut()).contains("[Header] X-Trace\t=\ttrace-42", "[Cookie] sid\t=\tcookie-42");
    }

    @Test
    void mockAuthContextIsFilledFromProperties() throws Exception {
        // Each field comes from context.mock.auth: sign becomes signIn, member-id becomes memberId
        // and member-name becomes memberName.
        mockMvc.perform(get("/me"))
                .andExpect(jsonPath("$.signIn").value(true))
                .andExpect(jsonPath("$.type").value("PERSONAL_MEMBER"))
                .andExpect(jsonPath("$.memberId").value("m7"))
                .andExpect(jsonPath("$.memberName").value("Kim"));
    }

    @Test
    void mockFranchiseContextIsFilledFromProperties() throws Exception {
        // franchise-store-flag=3 comes back as franchiseStoreFlags, a JSON number rather than the
        // property's string.
        mockMvc.perform(get("/store"))
                .andExpect(jsonPath("$.franchiseSignIn").value(true))
                .andExpect(jsonPath("$.franchiseStoreCode").value("S01"))
                .andExpect(jsonPath("$.franchiseStoreFlags").value(3));
    }
}
