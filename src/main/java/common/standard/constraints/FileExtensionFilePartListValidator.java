/*
 * Validates a collection of reactive file parts by extension. Each part's filename goes through
 * CommonStringUtils.getExtension, and the result must appear exactly in the FileExtension
 * annotation's allowExtension list, which initialize stores before isValid reads it.
 */
package common.standard.constraints;

import common.standard.util.CommonStringUtils;

import java.util.Arrays;
import java.util.Collection;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.codec.multipart.FilePart;

class FileExtensionFilePartListValidator implements ConstraintValidator<FileExtension, Collection<FilePart>> {
    private static final Logger log = LoggerFactory.getLogger(FileExtensionFilePartListValidator.class);

    private FileExtension constraint;

    @Override
    public void initialize(FileExtension constraintAnnotation) {
        ConstraintValidator.super.initialize(constraintAnnotation);
        this.constraint = constraintAnnotation;
    }

    @Override
    public boolean isValid(Collection<FilePart> fileParts, ConstraintValidatorContext constraintValidatorContext) {

        // Left false when anything throws, such as a null collection or an error inside
        // getExtension; the exception is logged, not rethrown.
        boolean result = false;

        try{

            // An empty collection is valid. Any one part with an extension outside the list makes
            // the whole collection fail. Matching is case-sensitive String equality.
            result = fileParts.stream()
                            .allMatch(filePart -> {
                                String extension = CommonStringUtils.getExtension(filePart.filename());
                                return Arrays.asList(constraint.allowExtension()).contains(extension);
                            });

        }catch (Exception ex){
            log.warn("Validation Fail : {}", ex);
        }

        return result;
    }
}
