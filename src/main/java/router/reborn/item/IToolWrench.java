/*
 * Marker interface that declares no members, so implementing it adds only a type.
 */
package router.reborn.item;

public interface IToolWrench {

}
