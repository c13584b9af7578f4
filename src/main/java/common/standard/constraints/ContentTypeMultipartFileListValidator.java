/*
 * Validates a collection of servlet multipart uploads. The value passes only when each file's
 * content type, as reported by the upload, equals one of the ContentType annotation's allowType
 * entries.
 */
package common.standard.constraints;

import java.util.Arrays;
import java.util.Collection;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

class ContentTypeMultipartFileListValidator implements ConstraintValidator<ContentType, Collection<MultipartFile>> {
    private static final Logger log = LoggerFactory.getLogger(ContentTypeMultipartFileListValidator.class);
    private ContentType constraint;

    @Override
    public void initialize(ContentType constraintAnnotation) {
        ConstraintValidator.super.initialize(constraintAnnotation);
        this.constraint = constraintAnnotation;
    }

    @Override
    public boolean isValid(Collection<MultipartFile> multipartFiles, ConstraintValidatorContext constraintValidatorContext) {

        // Stays false when the stream throws, for example on a null collection, so failures read
        // as invalid rather than propagating.
        boolean result = false;

        try{

            // An empty collection is valid. A single file outside the allow list fails the whole
            // collection. A null content type never matches, because annotation array elements
            // cannot be null.
            result = multipartFiles.stream()
                                    .allMatch(multipartFile -> {
                                        String contentType = multipartFile.getContentType();
                                        return Arrays.asList(constraint.allowType()).contains(contentType);
                                    });

        }catch (Exception ex){
            log.warn("Validation Fail : {}", ex);
        }

        return result;
    }
}
