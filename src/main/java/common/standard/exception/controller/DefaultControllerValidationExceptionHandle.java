/*
 * Turns request-binding validation failures into HTTP 400 responses whose body is the list of
 * binding errors. Each of the three handler methods covers one exception type and takes every
 * error from that exception's binding result. It passes the errors through refineErrors, which
 * swaps out errors whose rejected value is an uploaded file, before returning them.
 */
package common.standard.exception.controller;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.codec.multipart.FilePart;
import org.springframework.validation.BindException;
import org.springframework.validation.FieldError;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.support.WebExchangeBindException;
import org.springframework.web.multipart.MultipartFile;

public class DefaultControllerValidationExceptionHandle {
    /**
     * Used only to log the warning raised in refineErrors.
     */
    private static final Logger log = LoggerFactory.getLogger(DefaultControllerValidationExceptionHandle.class);

    /**
     * The explicit ResponseEntity status matches the annotation, so the response is 400 either
     * way.
     */
    @ExceptionHandler({WebExchangeBindException.class})
    @ResponseStatus(code = HttpStatus.BAD_REQUEST)
    public ResponseEntity<List<ObjectError>> processValidationError(WebExchangeBindException exception) {
        // getAllErrors holds both field errors and object-level errors, and if it is empty the
        // body is an empty JSON list.
        final List<ObjectError> allErrors = refineErrors(
                exception.getBindingResult().getAllErrors()
        );
        return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(allErrors);
    }

    /**
     * This handler treats MethodArgumentNotValidException the same way, with the same 400 list
     * body.
     */
    @ExceptionHandler({MethodArgumentNotValidException.class})
    @ResponseStatus(code = HttpStatus.BAD_REQUEST)
    public ResponseEntity<List<ObjectError>> processValidationError(MethodArgumentNotValidException exception) {
        final List<ObjectError> allErrors = refineErrors(
                exception.getBindingResult().getAllErrors()
        );
        return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(allErrors);
    }
    /**
     * BindException gets identical handling, so all three exception types produce the same
     * response shape.
     */
    @ExceptionHandler({BindException.class})
    @ResponseStatus(code = HttpStatus.BAD_REQUEST)
    public ResponseEntity<List<ObjectError>> processValidationError(BindException exception) {
        final List<ObjectError> allErrors = refineErrors(
                exception.getBindingResult().getAllErrors()
        );
        return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(allErrors);
    }

    // Replaces field errors whose rejected value is multipart data with a placeholder message.
    private List<ObjectError> refineErrors(List<ObjectError> errors) {
        return errors.stream().map(
                err -> {
                    // Starts as the original error, so any error that is not replaced, including
                    // non-field errors, is returned unchanged.
                    ObjectError objectError = err;
                    try {
                        // An object-level error is not a FieldError, so this cast throws
                        // ClassCastException, and the catch below keeps the original error.
                        final FieldError fieldError = (FieldError) err;
                        final Object rejectedValue = fieldError.getRejectedValue();
                        // A FilePart or MultipartFile rejected value is rebuilt through
                        // CustomViolationFieldError.of with a fixed text, so the file object is
                        // not echoed back as the rejected value.
                        if (rejectedValue instanceof FilePart) {
                            objectError = CustomViolationFieldError.of(fieldError, "Multipart Data - Not Serialized");
                        } else if (rejectedValue instanceof MultipartFile) {
                            objectError = CustomViolationFieldError.of(fieldError, "Multipart Data - Not Serialized");
                        }
                    } catch (Exception exception) {
                        // Only the message is logged, at warn level. map never drops an element,
                        // so the list keeps its length and order.
                        log.warn(exception.getMessage());
                    }
                    return objectError;
                }
        ).collect(Collectors.toList());
    }
}
