/*
 * Starts a Spring Boot service that scans both its own package and common.standard, and exposes
 * three endpoints. An upload form is bound and checked with @Valid against the content-type and
 * extension constraints. A member lookup always throws a business exception. A /me endpoint
 * returns the injected AuthContext.
 */
package example;

import common.standard.constraints.ContentType;
import common.standard.constraints.FileExtension;
import common.standard.context.auth.AuthContext;
import common.standard.exception.business.BusinessErrorCodeExceptionStrictMessage;
import common.standard.exception.controller.DefaultControllerValidationExceptionHandle;

import javax.validation.Valid;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.multipart.MultipartFile;

/** A service that uses common.standard: its filters, error attributes and mock contexts run because it scans the package. */
@SpringBootApplication(scanBasePackages = {"example", "common.standard"})
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    public static class UploadForm {
        /**
         * Both constraints must pass, so a file is accepted only if its content type is text/plain
         * and its extension is txt.
         */
        @ContentType(allowType = "text/plain")
        @FileExtension(allowExtension = "txt")
        private MultipartFile file;

        public MultipartFile getFile() {
            return file;
        }

        public void setFile(MultipartFile file) {
            this.file = file;
        }
    }

    @RestController
    static class ExampleController {
        /**
         * The AuthContext bean is injected through the constructor and kept for the controller's
         * lifetime.
         */
        private final AuthContext authContext;

        ExampleController(AuthContext authContext) {
            this.authContext = authContext;
        }

        @PostMapping("/upload")
        String upload(@Valid UploadForm form) {
            // This runs only after validation succeeds, and it returns the client-supplied
            // original file name as the response body.
            return form.getFile().getOriginalFilename();
        }

        @GetMapping("/members/{id}")
        String member(@PathVariable String id) {
            // The method always throws, so its declared String is never returned, and the
            // requested id is built into the exception message.
            throw BusinessErrorCodeExceptionStrictMessage.notFound("member " + id + " not found");
        }

        @GetMapping("/me")
        AuthContext me() {
            // The injected context object itself becomes the response body, serialized as JSON.
            return authContext;
        }
    }

    // This advice declares nothing of its own, so every handler it applies is inherited from
    // DefaultControllerValidationExceptionHandle.
    @RestControllerAdvice
    static class ValidationAdvice extends DefaultControllerValidationExceptionHandle {
    }
}
