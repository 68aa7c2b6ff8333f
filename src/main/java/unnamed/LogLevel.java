/*
 * Five logging levels, declared from DEBUG up to NONE.
 */
package unnamed;

public enum LogLevel
{
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE;
}
