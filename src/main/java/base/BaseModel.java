/*
 * Empty class with no fields, constructors or methods of its own.
 */
package base;

public class BaseModel {
}
