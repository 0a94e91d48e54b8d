/*
 * Unchecked exception carrying no message, cause or extra state.
 */
package nstream.adapter.common.schedule;

public class DeferrableException extends RuntimeException {
}
