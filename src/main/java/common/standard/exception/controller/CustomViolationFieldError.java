/*
 * Copies a FieldError, keeping its object name, field, binding flag, codes, arguments and default
 * message, and replaces only the rejected value with the given string.
 */
package common.standard.exception.controller;

import org.springframework.validation.FieldError;

/**
 * FieldError 의 rejectedValue 를 직렬화할 수 있는 문자열로 바꾼 FieldError
 */
final class CustomViolationFieldError extends FieldError {

    private CustomViolationFieldError(FieldError error, String rejectedValue) {
        super(error.getObjectName(), error.getField(), rejectedValue, error.isBindingFailure(),
                error.getCodes(), error.getArguments(), error.getDefaultMessage());
    }

    /**
     * The constructor is private, so this factory is the only way to create an instance.
     */
    static CustomViolationFieldError of(FieldError error, String rejectedValue) {
        return new CustomViolationFieldError(error, rejectedValue);
    }
}
