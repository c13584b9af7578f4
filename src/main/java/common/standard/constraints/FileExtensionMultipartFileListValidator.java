/*
 * Validates a collection of servlet multipart uploads by extension. Each file's original filename,
 * as sent by the client, goes through CommonStringUtils.getExtension, and every result must be in
 * the FileExtension annotation's allowExtension list stored by initialize.
 */
package common.standard.constraints;

import common.standard.util.CommonStringUtils;

import java.util.Arrays;
import java.util.Collection;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

class FileExtensionMultipartFileListValidator implements ConstraintValidator<FileExtension, Collection<MultipartFile>> {
    private static final Logger log = LoggerFactory.getLogger(FileExtensionMultipartFileListValidator.class);

    private FileExtension constraint;

    @Override
    public void initialize(FileExtension constraintAnnotation) {
        ConstraintValidator.super.initialize(constraintAnnotation);
        this.constraint = constraintAnnotation;
    }

    @Override
    public boolean isValid(Collection<MultipartFile> multipartFiles, ConstraintValidatorContext constraintValidatorContext) {

        // Remains false if anything throws, such as a null collection or a file whose original
        // name cannot be processed; the exception is only logged.
        boolean result = false;

        try{

            // An empty collection passes, since allMatch is vacuously true. One unlisted extension
            // fails the whole collection. The match is exact and case-sensitive.
            result = multipartFiles.stream()
                    .allMatch(multipartFile -> {
                        String extension = CommonStringUtils.getExtension(multipartFile.getOriginalFilename());
                        return Arrays.asList(constraint.allowExtension()).contains(extension);
                    });

        }catch (Exception ex){
            log.warn("Validation Fail : {}", ex);
        }

        return result;
    }
}
