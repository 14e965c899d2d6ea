package service

/**
 * Marks a service that a jump module registers in JumpManager's jumpServiceMap under an alias
 * (login, pay). Callers fetch it with JumpManager.getService and check its other types.
 */
interface ThirdLoginService
