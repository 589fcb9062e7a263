/*
 * Declares no fields or methods; the class body is empty.
 */
package kr.lanleria.neotest5.common;

public class CBlobMimeType {
}
