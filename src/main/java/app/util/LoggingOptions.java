/*
 * A value type with no fields: every instance equals every other, all instances share one constant
 * hash code, and toString returns a fixed description string.
 */
package app.util;

public final class LoggingOptions
{
    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }else
        if(obj instanceof LoggingOptions)
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        return 1269983555;
    }

    @Override
    public final String toString()
    {
        return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
    }
}
