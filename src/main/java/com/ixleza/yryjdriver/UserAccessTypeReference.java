/*
 * Jackson type reference whose generic type lets readValue in getUserAccess return a UserAccess.
 */
package com.ixleza.yryjdriver;

import com.ixleza.yryjdriver.entity.UserAccess;

import org.codehaus.jackson.type.TypeReference;

class UserAccessTypeReference extends TypeReference<UserAccess>
{
	final MyApplication application;

	UserAccessTypeReference(MyApplication application)
	{
		this.application = application;
	}
}
