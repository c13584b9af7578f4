/*
 * Boots a small web application for the library's tests, with a controller that has one endpoint
 * per feature: a validated multipart upload, two business exceptions, and the injected auth and
 * franchise contexts returned as JSON. Requests that fail validation are handled by the advice
 * class, which takes all its handling from the library's default handler.
 */
package common.standard;

import common.standard.constraints.ContentType;
import common.standard.constraints.FileExtension;
import common.standard.context.auth.AuthContext;
import common.standard.context.franchise.FranchiseAuthContext;
import common.standard.exception.business.BusinessErrorCodeExceptionStrictMessage;
import common.standard.exception.controller.DefaultControllerValidationExceptionHandle;

import javax.validation.Valid;
import javax.validation.constraints.Size;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.multipart.MultipartFile;

/** A service as a caller writes it: it scans common.standard. */
@SpringBootApplication
public class TestApplication {

    public static class UploadForm {
        @ContentType(allowType = "text/plain")
        @FileExtension(allowExtension = "txt")
        private MultipartFile file;
        @Size(max = 5)
        private String title;

        /**
         * The getters and setters let data binding fill the form from the request.
         */
        public MultipartFile getFile() { return file; }
        public void setFile(MultipartFile file) { this.file = file; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }

    @RestController
    static class TestController {
        /**
         * Both contexts are injected beans; the handlers return them as they are, so their JSON
         * shows whatever values the library put in them.
         */
        private final AuthContext authContext;
        private final FranchiseAuthContext franchiseAuthContext;

        TestController(AuthContext authContext, FranchiseAuthContext franchiseAuthContext) {
            this.authContext = authContext;
            this.franchiseAuthContext = franchiseAuthContext;
        }

        /**
         * Runs only when both file constraints and the size rule pass; otherwise binding fails
         * before this method is called.
         */
        @PostMapping("/upload")
        String upload(@Valid UploadForm form) {
            return form.getFile().getOriginalFilename();
        }

        @GetMapping("/members/{id}")
        String member(@PathVariable String id) {
            // Always throws; the status and error code come from the exception factory, not from
            // the return type.
            throw BusinessErrorCodeExceptionStrictMessage.notFound("member " + id + " not found");
        }

        @GetMapping("/bad")
        String bad() {
            // Throws a bad-request exception with no message, which the tests use to check that
            // the error body then leaves out message and code.
            throw BusinessErrorCodeExceptionStrictMessage.badRequest();
        }

        @GetMapping("/me")
        AuthContext me() {
            return authContext;
        }

        @GetMapping("/store")
        FranchiseAuthContext store() {
            return franchiseAuthContext;
        }
    }

    @RestControllerAdvice
    static class ValidationAdvice extends DefaultControllerValidationExceptionHandle {
    }
}
