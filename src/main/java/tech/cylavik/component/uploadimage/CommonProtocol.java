/*
 * Declares no fields or methods and carries no data of its own.
 */
package tech.cylavik.component.uploadimage;

public class CommonProtocol {
}
