/*
 * Unchecked exception with a fixed message saying the channel is missing from the subscription
 * package.
 */
package com.obvitro.blue.tve.errors

class ChannelNotInPackageException : RuntimeException("NickJr channel is not in subscription package")
