/*
 * Registers an empty transactional Spring service bean with no methods.
 */
package ralbero.policy.product.service.rate;

import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service
@Transactional
public class PremiumCalService {

}
