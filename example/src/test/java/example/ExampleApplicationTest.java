/*
 * Starts the example application on a random port and replays four requests end to end: an
 * accepted text upload, a rejected PNG upload, a lookup that ends in a business error, and a
 * cross-origin call to the signed-in member endpoint. The upload helper builds a one-part
 * multipart body whose file name and part content type the caller picks, so one method covers both
 * the accepted and the rejected upload.
 */
package example;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;

/** The README's four requests against the example. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ExampleApplicationTest {

    /**
     * Bound to the random port, so relative paths such as /upload reach the running server.
     */
    @Autowired
    TestRestTemplate restTemplate;

    private ResponseEntity<String> upload(String filename, MediaType contentType) {
        HttpHeaders partHeaders = new HttpHeaders();
        partHeaders.setContentType(contentType);
        LinkedMultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
        // ByteArrayResource gives no file name, so the override supplies the one the server reads
        // back as the original filename; the bytes of hello are the content.
        body.add("file", new HttpEntity<>(new ByteArrayResource("hello".getBytes()) {
            @Override
            public String getFilename() {
                return filename;
            }
        }, partHeaders));
        // A MultiValueMap body is written as multipart/form-data, and the String body is returned
        // for error statuses as well as for success.
        return restTemplate.postForEntity("/upload", body, String.class);
    }

    @Test
    void answersAsTheReadmeShows() throws Exception {
        // A .txt file sent as text/plain passes both constraints, and the controller echoes the
        // original filename.
        assertThat(upload("a.txt", MediaType.TEXT_PLAIN).getBody()).isEqualTo("a.txt");

        // b.png sent as image/png breaks the content type rule and the extension rule at once.
        ResponseEntity<String> rejected = upload("b.png", MediaType.IMAGE_PNG);
        assertThat(rejected.getStatusCodeValue()).isEqualTo(400);
        // Both violations are expected in the one 400 body, each with the constraint annotation's
        // simple name as its code.
        assertThat(rejected.getBody()).contains("\"rejectedValue\":\"Multipart Data - Not Serialized\"", "\"code\":\"ContentType\"",
                "\"code\":\"FileExtension\"");

        // Read as a Map so the error body's fields can be checked by key.
        ResponseEntity<Map> member = restTemplate.getForEntity("/members/7", Map.class);
        assertThat(member.getStatusCodeValue()).isEqualTo(404);
        assertThat(member.getBody()).containsEntry("message", "member 7 not found").containsEntry("code", "AMxALERT");

        // HttpURLConnection, under TestRestTemplate, does not send Origin
        HttpResponse<String> me = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(restTemplate.getRootUri() + "/me"))
                .header("Origin", "http://localhost:3000").build(), HttpResponse.BodyHandlers.ofString());
        // The origin that was sent is echoed back in Access-Control-Allow-Origin.
        assertThat(me.headers().firstValue("Access-Control-Allow-Origin")).hasValue("http://localhost:3000");
        // The body is the serialized auth context, expected to be signed in as member-1.
        assertThat(me.body()).contains("\"signIn\":true", "\"memberId\":\"member-1\"");
    }
}
