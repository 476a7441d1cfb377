/*
 * Checked exception that only passes an optional message and cause to Exception and adds no state
 * of its own.
 */
package com.lorbedor.presentation.util.error;

public class CustomException extends Exception
{
    public CustomException()
    {
    }
    
    public CustomException(String message)
    {
        super(message);
    }
    
    public CustomException(Throwable cause, String message)
    {
        super(message, cause);
    }
    
    public CustomException(Throwable cause)
    {
        super(cause);
    }
}
